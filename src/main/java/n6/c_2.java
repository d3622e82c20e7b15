package n6;

/** A continuation: x is its context; o() releases it when the frame is done. */
public abstract class c_2 {
    public Object x;

    /**
     * Drops the context reference so this object no longer keeps it alive.
     */
    public void o() {
        x = null;
    }
}
