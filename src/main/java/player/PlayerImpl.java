package player;

import analytics.AnalyticsCollector;
import media.FormatInfo;
import media.VideoInfo;

/** The player's current video size and format, its listeners and its analytics. */
public final class PlayerImpl {
    public VideoInfo videoInfo;
    public FormatInfo videoFormat;
    /**
     * final: listeners are added and removed, but the set itself is never replaced.
     */
    public final ListenerSet listeners = new ListenerSet();
    public final AnalyticsCollector analytics = new AnalyticsCollector();
}
