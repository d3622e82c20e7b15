package scandata;

/** A scanned code's segment: its name and value. */
public final class SegmentRecord {
    /**
     * Both may be null; nothing checks them here.
     */
    public String name;
    public String value;
}
