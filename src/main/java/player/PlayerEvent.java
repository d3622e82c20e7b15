package player;

import analytics.EventTime;

/** An analytics event of the given kind (6: video disabled) with its time and decoder stats. */
public final class PlayerEvent {
    public final int kind;
    public final EventTime time;
    public final DecoderStats stats;

    /**
     * Keeps stats by reference, so later counter updates show through.
     */
    public PlayerEvent(int kind, EventTime time, DecoderStats stats) {
        this.kind = kind;
        this.time = time;
        this.stats = stats;
    }
}
