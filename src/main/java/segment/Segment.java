package segment;

/** A named value of a scanned code; tag 2 for a segment, 3 for a link. */
public final class Segment {
    public final String name;
    public final int tag;
    public final String value;

    /**
     * Fixed at construction; name or value may be null.
     */
    public Segment(String name, int tag, String value) {
        this.name = name;
        this.tag = tag;
        this.value = value;
    }
}
