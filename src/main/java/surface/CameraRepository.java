package surface;

import futures.CancellableFuture;
import futures.Completer;
import java.util.HashSet;
import java.util.Set;

/** All cameras; a release completes once the last camera has finished releasing. */
public final class CameraRepository {
    public final Object lock = new Object();
    /**
     * A set, so each camera is held at most once.
     */
    public final Set<Camera> cameras = new HashSet<>();
    public Completer releaseCompleter;
    public CancellableFuture releaseFuture;
}
