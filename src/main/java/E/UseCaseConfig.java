package E;

import java.util.HashMap;
import java.util.Map;

/**
 * A use case's config, as options by key: x the session type, y the target frame rate, z strict frame
 * rate; "inputFormat" (q), "dynamicRange" (i) and "previewStabilization" (r, 2 = on).
 */
public final class UseCaseConfig {
    public static final Object x = "sessionType";
    public static final Object y = "targetFrameRate";
    public static final Object z = "strictFrameRate";
    public final Map<Object, Object> options = new HashMap<>();

    public int q() {
        // Unboxing throws NullPointerException when inputFormat is unset, and ClassCastException
        // when it is not an Integer.
        return (Integer) options.get("inputFormat");
    }

    public Object i() {
        return options.get("dynamicRange");
    }

    public Object d(Object option, Object dflt) {
        return options.getOrDefault(option, dflt);
    }

    public int r() {
        // Gives 0 when unset, and 2 means stabilization is on.
        return (Integer) d("previewStabilization", 0);
    }
}
