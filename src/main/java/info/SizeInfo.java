package info;

/** A scanned pair of sizes. */
public final class SizeInfo {
    /**
     * The field names are the payload keys, e.g. {width: 2.0, height: 3.0}.
     */
    public final double width;
    public final double height;

    public SizeInfo(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
