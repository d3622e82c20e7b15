package u6;

import java.util.Objects;

/** Null checks. */
public final class g_2 {
    public static void b(Object value) {
        Objects.requireNonNull(value);
    }
}
