/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor, keeping at most
 * one drain task scheduled.
 */
package H;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs tasks one after another, in the order given, on another executor. */
public final class SequentialExecutor implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            // A drain is already scheduled and will pick this task up.
            if (running) {
                return;
            }
            running = true;
        }
        delegate.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable task;
            synchronized (queue) {
                task = queue.poll();
                if (task == null) {
                    // Cleared under the same lock that execute checks, so a task added after this
                    // point schedules a fresh drain.
                    running = false;
                    return;
                }
            }
            task.run();
        }
    }
}
