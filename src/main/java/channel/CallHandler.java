package channel;

/** Handles the method calls that arrive on a channel. */
public interface CallHandler {
    /**
     * Answer result once per call; Channel encodes that answer as the binary reply.
     */
    void onMethodCall(IncomingCall call, CallResult result);
}
