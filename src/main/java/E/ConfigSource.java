package E;

/** Where surface configs are classified from. */
public enum ConfigSource {
    /**
     * Capture session tables are the only classification source.
     */
    CAPTURE_SESSION_TABLES
}
