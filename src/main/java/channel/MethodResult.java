package channel;

/** The reply to one scanner method call. */
public interface MethodResult extends CallResult {
}
