package futures;

/** Receives the outcome of a future. */
public interface ResultCallback {
    void onResult(Object result);

    /**
     * Called instead of onResult when the future fails.
     */
    void onError(Throwable error);
}
