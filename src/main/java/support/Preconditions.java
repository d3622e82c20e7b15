/*
 * Throws IllegalStateException or IllegalArgumentException carrying the given message when the
 * condition is false, and returns otherwise.
 */
package support;

/** Checks that take the message first. */
public final class Preconditions {
    /**
     * The private constructor leaves only static use.
     */
    private Preconditions() {
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
