package scandata;

/** A scanned network record: its name, type and value. */
public final class CodecRecord {
    public String name;
    /**
     * The kind code of the record; zero when unset.
     */
    public int type;
    public String value;
}
