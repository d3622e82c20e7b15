package scandata;

/** A scanned link: its title and address. */
public final class UrlRecord {
    public String name;
    /**
     * value is the address; name, the title, may be null.
     */
    public String value;
}
