package E;

/** A capture configuration; b gives its request id. */
public final class CaptureConfig {
    public final int id;

    public CaptureConfig(int id) {
        this.id = id;
    }

    /**
     * Returns the id fixed at construction. It never changes.
     */
    public int b() {
        return id;
    }
}
