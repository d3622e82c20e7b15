package scandata;

import java.util.Map;

public final class Maps {
    private Maps() {
    }

    /** Puts v1 under k1 and v2 under k2. */
    public static void putPair(int v1, Map map, String k1, int v2, String k2) {
        map.put(k1, v1);
        map.put(k2, v2);
    }
}
