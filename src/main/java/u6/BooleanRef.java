package u6;

/** A mutable boolean cell. */
public final class BooleanRef {
    /**
     * Lets a lambda change a boolean that it shares with its caller.
     */
    public boolean a;
}
