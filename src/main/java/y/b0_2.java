package y;

/** A capture failure. */
public final class b0_2 extends Exception {
    public b0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
