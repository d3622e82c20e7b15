package J3;

import measurement.Flag;

/** Measurement flags. */
public final class B_2 {
    /**
     * Holds only static flags, so it is never instantiated.
     */
    private B_2() {
    }

    /** Whether registration errors are classified. */
    public static final Flag T0 = new Flag(true);
    /** The largest retry backoff, in seconds. */
    public static final Flag w0 = new Flag(64);
}
