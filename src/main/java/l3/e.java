package l3;

/** Holds the default client settings. */
public final class e {
    public static final Object b = new Object();

    private e() {
    }
}
