package encoder;

/** Told of encoder errors: code 1 for a codec failure, 0 for any other. */
public interface EncoderCallback {
    /**
     * EncoderCore calls this only after marking itself failed.
     */
    void onEncodeError(int code, String message, Throwable cause);
}
