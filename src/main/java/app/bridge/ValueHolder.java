package app.bridge;

/** A one-slot holder, such as the spell-check channel's handler. */
public final class ValueHolder {
    /**
     * Starts null; callers read and replace the slot directly.
     */
    public Object value;
}
