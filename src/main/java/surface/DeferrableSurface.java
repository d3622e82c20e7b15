/*
 * Keeps process-wide surface counts that rise as each surface is constructed, and logs usage
 * counts under the DeferrableSurface tag.
 */
package surface;

import camlog.CamLog;
import futures.CancellableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/** A surface made later; terminationFuture completes when it is terminated. */
public final class DeferrableSurface {
    /**
     * Atomic counters let constructors on different threads count without losing increments.
     */
    public static final AtomicInteger activeCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();
    public final Object lock = new Object();
    public CancellableFuture terminationFuture;
    public boolean closed;
    public int useCount;

    public DeferrableSurface() {
        activeCount.incrementAndGet();
        totalCount.incrementAndGet();
    }

    public void logCounts(int count, String label, int otherCount) {
        // Mind the argument order: count prints as used_surfaces and otherCount as total_surfaces,
        // so logCounts(2, "x", 5) logs x[total_surfaces=5, used_surfaces=2].
        CamLog.debug("DeferrableSurface", label + "[total_surfaces=" + otherCount + ", used_surfaces=" + count + "](" + this + ")");
    }
}
