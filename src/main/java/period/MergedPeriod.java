package period;

import source.Loadable;
import source.TrackArray;

/** A period made of child periods; pendingCount counts the children still preparing. */
public final class MergedPeriod implements Loadable {
    public final PeriodCallback callback;
    public final ChildPeriod[] children;
    public int pendingCount;
    public TrackArray tracks;

    public MergedPeriod(PeriodCallback callback, ChildPeriod... children) {
        this.callback = callback;
        this.children = children;
        // Starts with every child pending, so zero children means none to wait for.
        this.pendingCount = children.length;
    }
}
