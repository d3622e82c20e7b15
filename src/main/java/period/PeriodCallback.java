package period;

import source.LoadCallback;

/** Told when a merged period is prepared or changed. */
public interface PeriodCallback extends LoadCallback {
    /**
     * Receives the merged period itself, not one of its children.
     */
    void onPrepared(MergedPeriod period);
}
