package info;

/** A scanned value with its type. */
public final class Dimension {
    public final String value;
    /**
     * Public fields, so PayloadMapper sends it as {value, type}.
     */
    public final int type;

    public Dimension(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
