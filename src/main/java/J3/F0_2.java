package J3;

import android.os.Handler;
import android.os.Looper;

/** The delayed retry: when it runs, the scion starts its next queued trigger. */
public final class F0_2 implements Runnable {
    private final T0_2 scion;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public F0_2(T0_2 scion, n0_2 service, int id) {
        this.scion = scion;
    }

    /** Schedules this retry after delayMs. */
    public void b(long delayMs) {
        // Posted on the main looper, so e0 runs on the scion's main thread.
        handler.postDelayed(this, delayMs);
    }

    @Override
    public void run() {
        scion.e0();
    }
}
