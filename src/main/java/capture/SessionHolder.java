package capture;

import android.os.CancellationSignal;

/** A capture session being opened: its opener and state, guarded by lock. */
public final class SessionHolder {
    public final Object lock = new Object();
    public final CancellationSignal opener = new CancellationSignal();
    /**
     * Every holder starts UNINITIALIZED; finish moves it straight to RELEASED from any state.
     */
    public SessionState state = SessionState.UNINITIALIZED;

    /** Finishes closing and releases the session. */
    public void finish() {
        state = SessionState.RELEASED;
    }
}
