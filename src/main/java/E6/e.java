package E6;

/** A flow collector. */
public interface e {
    /**
     * Called once per value, in the order the flow produces them.
     */
    void emit(Object value);
}
