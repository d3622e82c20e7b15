package analytics;

/** An analytics event picked by kind (16: video input format changed). */
public final class IndexedEvent {
    /**
     * Picks the event, for example 16 for a video input format change.
     */
    public final int kind;

    public IndexedEvent(int kind) {
        this.kind = kind;
    }
}
