/*
 * Throws NullPointerException when the given value is null, and otherwise returns.
 */
package nulls;

public final class Nulls {
    private Nulls() {
    }

    public static void require(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
