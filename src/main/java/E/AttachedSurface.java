/*
 * Keeps the size, dynamic range and options of a surface an attached use case streams to; the
 * other constructor arguments are not stored.
 */
package E;

import android.util.Range;
import android.util.Size;
import java.util.List;

/** A surface an attached use case already streams to. */
public final class AttachedSurface {
    public final Size size;
    public final Object dynamicRange;
    public final Object options;

    public AttachedSurface(Object surfaceConfig, int imageFormat, Size size, Object dynamicRange, List captureTypes,
            Object options, int sessionType, Range targetFps, boolean strictFps) {
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.options = options;
    }
}
