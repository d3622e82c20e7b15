package scandata;

/** A scanned list of lines with its type. */
public final class ListRecord {
    public int type;
    /**
     * Starts null, with type starting at zero.
     */
    public String[] lines;
}
