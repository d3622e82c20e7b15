package analytics;

import source.PeriodId;

/** When an event happened: the media period it belongs to. */
public final class EventTime {
    /**
     * currentEventTime passes the playing period, which may not be set.
     */
    public final PeriodId period;

    public EventTime(PeriodId period) {
        this.period = period;
    }
}
