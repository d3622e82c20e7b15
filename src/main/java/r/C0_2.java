package r;

import E.f_2;
import E.l1_2;
import E.o_2;
import android.util.Size;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The surface combinations a camera supports: its largest size per image format and its frame-rate bound. */
public final class C0_2 {
    public final Map<Integer, Size> maxSizes = new HashMap<>();
    public int maxFps;

    public Size l(int imageFormat) {
        return maxSizes.get(imageFormat);
    }

    /** Gives each new config the first of its sizes and each attached surface its own size. */
    public SuggestedSpecs j(int cameraMode, List<?> attached, Map<?, ?> configToSizes, boolean previewStabilization,
            boolean hasVideo, boolean featureFlag) {
        Map<Object, o_2> configSpecs = new HashMap<>();
        for (Map.Entry<?, ?> entry : configToSizes.entrySet()) {
            l1_2 config = (l1_2) entry.getKey();
            configSpecs.put(config, new o_2((Size) ((List<?>) entry.getValue()).get(0), config.i(), null));
        }
        Map<Object, o_2> surfaceSpecs = new HashMap<>();
        for (Object item : attached) {
            f_2 surface = (f_2) item;
            surfaceSpecs.put(surface, new o_2(surface.size, surface.dynamicRange, surface.options));
        }
        return new SuggestedSpecs(configSpecs, surfaceSpecs, maxFps);
    }
}
