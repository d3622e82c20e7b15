package J;

import java.util.Map;

/** The stream specs for a camera's use cases, and the highest frame rate they allow. */
public final class k_2 {
    public final int maxFps;
    public final Map specs;

    public k_2(int maxFps, Map specs) {
        this.maxFps = maxFps;
        this.specs = specs;
    }
}
