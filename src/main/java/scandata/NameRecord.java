package scandata;

/** A scanned person's name, as formatted and in parts. */
public final class NameRecord {
    /**
     * Any part may be null; formatted is not rebuilt from the parts.
     */
    public String formatted, pronunciation, prefix, first, middle, last, suffix;
}
