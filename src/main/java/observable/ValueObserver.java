package observable;

/** Follows a LiveValue. */
public interface ValueObserver {
    /**
     * Called synchronously, on the thread that sets or observes the LiveValue.
     */
    void onChanged(Object value);
}
