package info;

/** A scanned message-like value: value, type, detail and note. */
public final class VideoInfo {
    /**
     * The field names are the keys PayloadMapper sends; a null field is sent as null.
     */
    public final String value;
    public final int type;
    public final String detail;
    public final String note;

    public VideoInfo(String value, int type, String detail, String note) {
        this.value = value;
        this.type = type;
        this.detail = detail;
        this.note = note;
    }
}
