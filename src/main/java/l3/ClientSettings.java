package l3;

/** Holds the default client settings. */
public final class ClientSettings {
    public static final Object b = new Object();

    /**
     * No instances; only the static holder is used.
     */
    private ClientSettings() {
    }
}
