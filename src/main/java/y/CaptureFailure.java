/*
 * Checked exception for a failed capture, keeping its message and its cause.
 */
package y;

/** A capture failure. */
public final class CaptureFailure extends Exception {
    public CaptureFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
