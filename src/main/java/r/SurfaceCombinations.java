package r;

import E.AttachedSurface;
import E.UseCaseConfig;
import E.StreamSpec;
import android.util.Size;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The surface combinations a camera supports: its largest size per image format and its frame-rate bound. */
public final class SurfaceCombinations {
    public final Map<Integer, Size> maxSizes = new HashMap<>();
    public int maxFps;

    /**
     * Null for an image format with no recorded size.
     */
    public Size l(int imageFormat) {
        return maxSizes.get(imageFormat);
    }

    /** Gives each new config the first of its sizes and each attached surface its own size. */
    public SuggestedSpecs j(int cameraMode, List<?> attached, Map<?, ?> configToSizes, boolean previewStabilization,
            boolean hasVideo, boolean featureFlag) {
        Map<Object, StreamSpec> configSpecs = new HashMap<>();
        for (Map.Entry<?, ?> entry : configToSizes.entrySet()) {
            UseCaseConfig config = (UseCaseConfig) entry.getKey();
            // Only the first listed size is used; an empty list throws IndexOutOfBoundsException.
            configSpecs.put(config, new StreamSpec((Size) ((List<?>) entry.getValue()).get(0), config.i(), null));
        }
        Map<Object, StreamSpec> surfaceSpecs = new HashMap<>();
        for (Object item : attached) {
            AttachedSurface surface = (AttachedSurface) item;
            // Attached surfaces keep their current size, dynamic range and options.
            surfaceSpecs.put(surface, new StreamSpec(surface.size, surface.dynamicRange, surface.options));
        }
        // maxFps passes through unchanged as the frame-rate bound.
        return new SuggestedSpecs(configSpecs, surfaceSpecs, maxFps);
    }
}
