package E;

import java.util.List;

/** A use case's state on a camera: session config a, config b, attached e, active f. */
public final class UseCaseAttachInfo {
    public final SessionConfig a;
    public final UseCaseConfig b;
    /**
     * e and f start false, because the constructor sets neither.
     */
    public boolean e;
    public boolean f;

    public UseCaseAttachInfo(SessionConfig a, UseCaseConfig b, StreamSpec streamSpec, List captureTypes) {
        this.a = a;
        this.b = b;
    }
}
