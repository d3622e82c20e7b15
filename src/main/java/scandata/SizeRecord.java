package scandata;

/** A scanned pair of sizes. */
public final class SizeRecord {
    /**
     * Both default to 0.0 when the scan gives none.
     */
    public double width;
    public double height;
}
