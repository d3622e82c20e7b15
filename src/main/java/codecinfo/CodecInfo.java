package codecinfo;

/** A scanned network record's name, type and value. */
public final class CodecInfo {
    public final String name;
    public final int type;
    public final String value;

    /**
     * All fields are final and set once here.
     */
    public CodecInfo(String name, int type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }
}
