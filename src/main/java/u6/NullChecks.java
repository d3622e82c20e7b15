/*
 * Throws NullPointerException when the given value is null, and otherwise does nothing.
 */
package u6;

import java.util.Objects;

/** Null checks. */
public final class NullChecks {
    public static void b(Object value) {
        Objects.requireNonNull(value);
    }
}
