package scandata;

/** A scanned message-like record. */
public final class VideoRecord {
    public String value;
    /**
     * type defaults to zero; the strings may be null.
     */
    public int type;
    public String detail;
    public String note;
}
