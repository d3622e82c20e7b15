package source;

/** Told when a loadable changed. */
public interface LoadCallback {
    /**
     * Receives the loadable itself, so one callback can serve many.
     */
    void onChanged(Loadable loadable);
}
