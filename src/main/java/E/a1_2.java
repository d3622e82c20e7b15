package E;

/** Where surface configs are classified from. */
public enum a1_2 {
    CAPTURE_SESSION_TABLES
}
