package deferred;

/** Waits for a deferred provider to be filled in. */
public interface ProviderHandler {
}
