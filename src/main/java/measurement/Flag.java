package measurement;

/** A configuration flag and its value. */
public final class Flag {
    public Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object a(Object context) {
        // The context is ignored; the stored value is returned as is.
        return value;
    }
}
