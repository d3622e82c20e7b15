package i6;

/** The unit value. */
public final class i_2 {
    /**
     * A shared instance for callers to return as the unit result.
     */
    public static final i_2 a = new i_2();
}
