package encoder;

/** An encoder; reportError puts it in its error state and tells its callback. */
public final class EncoderCore {
    public final EncoderCallback callback;
    public boolean failed;

    public EncoderCore(EncoderCallback callback) {
        this.callback = callback;
    }

    public void reportError(int code, String message, Throwable cause) {
        // Set before the callback runs, so the callback already sees the failed state.
        failed = true;
        callback.onEncodeError(code, message, cause);
    }
}
