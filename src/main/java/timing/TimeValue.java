package timing;

/** A scanned time as written, with its tag (3). */
public final class TimeValue {
    public final String raw;
    public final int tag;

    /**
     * raw stays unparsed; the event tuple uses tag 3.
     */
    public TimeValue(String raw, int tag) {
        this.raw = raw;
        this.tag = tag;
    }
}
