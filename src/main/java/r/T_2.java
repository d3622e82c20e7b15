package r;

import java.util.HashMap;
import java.util.Map;

/** The supported combinations (b) by camera id. */
public final class T_2 {
    public final Map<String, C0_2> b = new HashMap<>();
}
