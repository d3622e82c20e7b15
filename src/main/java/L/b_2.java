package L;

/** The device's quirks (a). */
public final class b_2 {
    public static final Quirks a = new Quirks();

    private b_2() {
    }
}
