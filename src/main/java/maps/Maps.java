package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import pairs.Entry;

public final class Maps {
    private Maps() {
    }

    /** A map of the entries, in their order. */
    public static Map<String, Object> ofEntries(Entry... entries) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Entry entry : entries) {
            // A repeated key keeps its first position but takes the later value.
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
