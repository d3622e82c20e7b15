package surface;

/** A future that already holds its value. */
public final class ImmediateFuture {
    public final ValueResult holder;

    /**
     * The value is wrapped once; null is held like any other value.
     */
    public ImmediateFuture(Object value) {
        holder = new ValueResult(value);
    }
}
