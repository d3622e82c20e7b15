package J;

import java.util.Map;

/** The stream specs for a camera's use cases, and the highest frame rate they allow. */
public final class StreamSpecResult {
    /**
     * Kept beside specs so callers need not derive it from them.
     */
    public final int maxFps;
    public final Map specs;

    public StreamSpecResult(int maxFps, Map specs) {
        this.maxFps = maxFps;
        this.specs = specs;
    }
}
