package supplier;

/** Supplies a value. */
public interface Source {
    /**
     * Whether repeated calls share a value is up to the implementer.
     */
    Object get();
}
