package e5;

/** A holder of one part: a key-event channel's sender, or the component discovery service's class. */
public final class c_2 {
    /**
     * Typed Object, so each user casts it back to what it stored.
     */
    public final Object x;

    public c_2(Object x) {
        this.x = x;
    }
}
