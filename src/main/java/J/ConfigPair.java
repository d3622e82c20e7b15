package J;

import E.UseCaseConfig;

/** A use case's extended config a and camera default config b. */
public final class ConfigPair {
    public final UseCaseConfig a;
    /**
     * b may carry a target frame rate added by UseCaseConfigs.v.
     */
    public final UseCaseConfig b;

    public ConfigPair(UseCaseConfig a, UseCaseConfig b) {
        this.a = a;
        this.b = b;
    }
}
