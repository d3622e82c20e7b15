package J3;

import measurement.AppIdProvider;
import measurement.Config;
import measurement.Logger;
import measurement.Storage;

/** The measurement service and its components. */
public final class n0_2 {
    /**
     * Made eagerly, so f passes for these fields.
     */
    public final Storage A = new Storage();
    public final Logger B = new Logger();
    public final Config z = new Config();
    private final AppIdProvider appIds = new AppIdProvider();

    public AppIdProvider q() {
        return appIds;
    }

    /** Checks that a component exists. */
    public static void f(Object component) {
        // Only null fails. Any existing object passes.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Checks that a component exists. */
    public static void j(Object component) {
        // The same check as f under another name.
        f(component);
    }
}
