package L;

import java.util.ArrayList;
import java.util.List;

/** A list of quirks; b gives the one of a class, or null. */
public final class Quirks {
    public final List<Object> all = new ArrayList<>();

    public <T> T b(Class<T> type) {
        for (Object quirk : all) {
            // The first match in list order wins, and subclasses of type also match.
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
