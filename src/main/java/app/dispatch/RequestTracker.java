package app.dispatch;

import java.util.ArrayList;
import java.util.List;

/** Tracks the capture requests not yet complete; x controls the flash, y is the image pipeline. */
public final class RequestTracker {
    /**
     * An unsynchronized ArrayList; use from more than one thread needs outside locking.
     */
    public final List<CaptureRequest> requests = new ArrayList<>();
    public FlashControl x;
    public Pipeline y;
}
