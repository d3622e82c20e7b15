package media;

/** A media track's format. */
public final class FormatInfo {
    /**
     * Mutable; MimeKinds treats a null type as unknown.
     */
    public String mimeType;

    public FormatInfo(String mimeType) {
        this.mimeType = mimeType;
    }
}
