package measurement;

import android.util.SparseArray;

/** Measurement storage: trigger-URI source ids to their last timestamps, and the saved bundle. */
public final class Storage {
    private final SparseArray<Long> uriSources = new SparseArray<>();
    public final BundlePreference J = new BundlePreference();

    /**
     * Returns the live array, so changes made by callers are kept.
     */
    public SparseArray<Long> L() {
        return uriSources;
    }
}
