package measurement;

/** Measurement configuration. */
public final class Config {
    /** Whether the boolean flag is on for the app. */
    public boolean P(String appId, Flag flag) {
        // Reads the flag with a null context and never uses appId; a null value throws on
        // unboxing.
        return (Boolean) flag.a(null);
    }
}
