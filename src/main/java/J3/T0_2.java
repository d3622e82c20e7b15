package J3;

import app.core.MultiplexHandler;
import futures.ResultCallback;
import helpers.ThreadChecks;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.BiConsumer;

/**
 * The measurement front end that registers trigger URIs one at a time. E: a registration is in
 * flight; F: the retry backoff in seconds; G: the retry task; J: restricted in the background.
 */
public final class T0_2 {
    public Object w;
    public boolean E;
    public int F = 1;
    public F0_2 G;
    public boolean J;
    /** Registers a URI and reports to the callback. */
    public BiConsumer<String, ResultCallback> registrar;
    private final Queue<C1_2> queue = new ArrayDeque<>();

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
        C1_2 next = E ? null : queue.poll();
        if (next != null) {
            E = true;
            registrar.accept(next.w, new MultiplexHandler(this, next));
        }
    }
}
