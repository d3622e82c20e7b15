package E;

import android.util.Range;
import android.util.Size;

/** How a use case streams: resolution, dynamic range c, options f; h is the unspecified frame rate. */
public final class StreamSpec {
    /**
     * The range 0..0 marks no frame rate set. Compare it with equals, not identity.
     */
    public static final Range<Integer> h = new Range<>(0, 0);
    public final Size resolution;
    public final Object c;
    public final Object f;

    public StreamSpec(Size resolution, Object c, Object f) {
        this.resolution = resolution;
        this.c = c;
        this.f = f;
    }
}
