package J3;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.os.OutcomeReceiver;
import app.core.MultiplexHandler;
import helpers.ThreadChecks;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The measurement front end that registers trigger URIs one at a time through the platform's
 * MeasurementManager. E: a registration is in flight; F: the retry backoff in seconds; G: the
 * retry task; J: restricted in the background.
 */
public final class T0_2 {
    public Object w;
    public boolean E;
    /**
     * The backoff starts at 1 second.
     */
    public int F = 1;
    public F0_2 G;
    public boolean J;
    private final Context context;
    private final Queue<C1_2> queue = new ArrayDeque<>();

    public T0_2(Context context) {
        this.context = context;
    }

    /** Checks that the scion runs on its (main) thread. */
    public void F() {
        ThreadChecks.checkMainThread();
    }

    /** The triggers waiting to be registered, oldest first. */
    public Queue<C1_2> d0() {
        return queue;
    }

    /** Starts registering the next queued trigger unless one is in flight. */
    public void e0() {
        // While E is true nothing is polled, so waiting triggers stay queued.
        C1_2 next = E ? null : queue.poll();
        if (next != null) {
            // Set before the call, so a reentrant e0 cannot start a second registration.
            E = true;
            // Carries both this scion and the trigger, so the outcome can be matched to it.
            MultiplexHandler callback = new MultiplexHandler(this, next);
            // Outcomes arrive on the main executor, the thread that F checks for.
            MeasurementManager.get(context).registerTrigger(Uri.parse(next.w), context.getMainExecutor(),
                    new OutcomeReceiver<Object, Exception>() {
                        @Override
                        public void onResult(Object result) {
                            callback.onResult(result);
                        }

                        @Override
                        public void onError(Exception error) {
                            callback.onError(error);
                        }
                    });
        }
    }
}
