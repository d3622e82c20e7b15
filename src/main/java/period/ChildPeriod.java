package period;

import source.TrackArray;
import support.Preconditions;

/** A child media period; it is prepared once it has its track array. */
public final class ChildPeriod {
    public TrackArray trackArray;

    /**
     * Throws IllegalStateException until trackArray is set.
     */
    public void checkPrepared() {
        Preconditions.checkState("Period not prepared", trackArray != null);
    }
}
