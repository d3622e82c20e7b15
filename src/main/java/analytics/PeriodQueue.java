package analytics;

import source.PeriodId;

/** The periods being played and read. */
public final class PeriodQueue {
    /**
     * Both stay null until a period is assigned.
     */
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
}
