package J3;

/** A trigger URI waiting to be registered: its URI, timestamp and source id. */
public final class C1_2 {
    /**
     * e0 parses w as a Uri when it registers the trigger.
     */
    public String w;
    public long x;
    public int y;
}
