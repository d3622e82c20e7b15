package info;

/** A scanned list of lines with its type. */
public final class ListInfo {
    public final int type;
    /**
     * The array is stored as given, not copied; PayloadMapper sends it as a list.
     */
    public final String[] lines;

    public ListInfo(int type, String[] lines) {
        this.type = type;
        this.lines = lines;
    }
}
