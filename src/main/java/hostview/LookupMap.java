package hostview;

import java.util.HashMap;

/** Cursor names to PointerIcon types. */
public final class LookupMap extends HashMap<String, Integer> {
    /**
     * The capacity is only a sizing hint; the map still grows past it.
     */
    public LookupMap(int initialCapacity) {
        super(initialCapacity);
    }
}
