package E;

/** Receives the values of an observable. */
public interface D0_2 {
    void onNewData(Object value);
}
