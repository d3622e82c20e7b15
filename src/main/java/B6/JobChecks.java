package B6;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/** Job checks on a flow context (a Future stands for the job). */
public final class JobChecks {
    /** Throws when the context's job was cancelled. */
    public static void c(Object context) {
        // A context that is not a Future never throws. Only a cancelled Future does.
        if (context instanceof Future && ((Future<?>) context).isCancelled()) {
            throw new CancellationException("Job was cancelled");
        }
    }
}
