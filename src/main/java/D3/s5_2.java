package D3;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class s5_2 {
    private s5_2() {
    }

    /** An executor that runs each task on the main thread. */
    public static Executor d() {
        return task -> new Handler(Looper.getMainLooper()).post(task);
    }
}
