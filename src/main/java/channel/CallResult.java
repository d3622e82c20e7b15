package channel;

/** The reply to one method call; it is answered once. */
public interface CallResult {
    void success(Object result);

    void error(String code, String message, Object details);

    /**
     * Channel answers this with a null reply rather than an envelope.
     */
    void notImplemented();
}
