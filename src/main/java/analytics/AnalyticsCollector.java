/*
 * Builds event times from the playing period and dispatches analytics events to listeners,
 * recording the latest event time for each event id.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;
import player.ListenerSet;
import source.PeriodId;

/** Sends analytics events to its listeners, keeping each event id's last time. */
public final class AnalyticsCollector {
    public final PeriodQueue periodQueue = new PeriodQueue();
    public final ListenerSet listeners = new ListenerSet();
    public final Map<Integer, EventTime> eventTimes = new HashMap<>();

    public EventTime currentEventTime() {
        return eventTimeFor(periodQueue.playingPeriod);
    }

    public EventTime eventTimeFor(PeriodId period) {
        return new EventTime(period);
    }

    public void dispatchEvent(EventTime time, int eventId, Object event) {
        // A repeated event id overwrites the earlier time, so the map keeps only the last.
        eventTimes.put(eventId, time);
        listeners.sendEvent(eventId, event);
    }
}
