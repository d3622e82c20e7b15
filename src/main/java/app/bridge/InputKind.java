/*
 * Maps each keyboard kind to its channel name, stored with a "TextInputType." prefix, and finds a
 * kind from that full prefixed name by a linear scan over the values.
 */
package app.bridge;

/** The keyboard a text-input client asks for, by its name on the channel. */
public enum InputKind {
    TEXT("text"), DATETIME("datetime"), NAME("name"), ADDRESS("address"), NUMBER("number"),
    PHONE("phone"), MULTILINE("multiline"), EMAIL_ADDRESS("emailAddress"), URL("url"),
    VISIBLE_PASSWORD("visiblePassword"), NONE("none"), WEB_SEARCH("webSearch"), TWITTER("twitter");

    private final String encodedName;

    InputKind(String name) {
        encodedName = "TextInputType." + name;
    }

    /**
     * The match is against the prefixed form, so "TextInputType.url" gives URL, but a bare "url"
     * throws NoSuchFieldException.
     */
    static InputKind fromName(String name) throws NoSuchFieldException {
        for (InputKind kind : values()) {
            if (kind.encodedName.equals(name)) {
                return kind;
            }
        }
        throw new NoSuchFieldException("No such TextInputType: " + name);
    }
}
