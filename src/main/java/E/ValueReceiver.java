package E;

/** Receives the values of an observable. */
public interface ValueReceiver {
    /**
     * Called once per value the observable delivers.
     */
    void onNewData(Object value);
}
