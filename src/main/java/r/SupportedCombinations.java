package r;

import java.util.HashMap;
import java.util.Map;

/** The supported combinations (b) by camera id. */
public final class SupportedCombinations {
    /**
     * A lookup for an unknown camera id gives null.
     */
    public final Map<String, SurfaceCombinations> b = new HashMap<>();
}
