package scandata;

/** A scanned value with its type. */
public final class DimensionRecord {
    public String value;
    /**
     * type is zero when unset; value may be null.
     */
    public int type;
}
