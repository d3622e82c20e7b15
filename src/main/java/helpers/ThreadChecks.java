/*
 * Guards main-thread-only code by comparing the calling thread's Looper with the main Looper. A
 * thread without a Looper fails too.
 */
package helpers;

import android.os.Looper;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Throws IllegalStateException off the main thread. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
