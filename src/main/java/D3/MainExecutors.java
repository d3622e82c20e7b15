package D3;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class MainExecutors {
    private MainExecutors() {
    }

    /** An executor that runs each task on the main thread. */
    public static Executor d() {
        // Each task gets a new main-looper Handler. Tasks posted from one thread run in posting
        // order.
        return task -> new Handler(Looper.getMainLooper()).post(task);
    }
}
