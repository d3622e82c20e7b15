package scandata;

/** A scanned contact; arrays may be null or hold nulls. */
public final class TrackRecord {
    public NameRecord name;
    /**
     * Null elements are dropped when the contact is read.
     */
    public DimensionRecord[] dimensions;
    public VideoRecord[] videos;
    public String[] urls;
    public ListRecord[] entries;
    public String organization;
    public String title;
}
