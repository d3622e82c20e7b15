package scandata;

/** A scanned time, as written. */
public final class TimeRecord {
    /**
     * Kept as raw text, with no parsing and no time zone applied.
     */
    public String raw;
}
