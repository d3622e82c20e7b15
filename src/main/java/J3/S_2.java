package J3;

/** Log arguments. */
public final class S_2 {
    private S_2() {
    }

    /** Gives the value to log in place of s. */
    public static Object N(String s) {
        // Returns s unchanged, so the string itself is what gets logged.
        return s;
    }
}
