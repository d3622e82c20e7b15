package app.core;

import channel.CallResult;
import java.util.concurrent.atomic.AtomicBoolean;

/** Keeps the reply of the share in flight; x is true when none is in flight. */
public final class ResultManager {
    /**
     * Starts true, so the first share finds nothing in flight.
     */
    public final AtomicBoolean x = new AtomicBoolean(true);
    public CallResult w;
}
