package surface;

/** The value carried by one observable update. */
public final class ValueResult {
    public final Object value;

    /**
     * Holds the value as given, null included.
     */
    public ValueResult(Object value) {
        this.value = value;
    }
}
