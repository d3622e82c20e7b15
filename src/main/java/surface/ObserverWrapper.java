package surface;

import E.ValueReceiver;
import H.SequentialExecutor;
import app.dispatch.DispatchTask;
import java.util.concurrent.atomic.AtomicBoolean;
import observable.ValueObserver;

/** Follows a LiveValue for one observer and hands each update to it on its executor while active. */
public final class ObserverWrapper implements ValueObserver {
    /**
     * Starts true, so a new wrapper delivers until it is turned off.
     */
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final ValueReceiver observer;
    public final SequentialExecutor executor;

    public ObserverWrapper(SequentialExecutor executor, ValueReceiver observer) {
        this.executor = executor;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        // Hands off instead of calling the observer here, so delivery follows the executor's
        // thread and order.
        executor.execute(new DispatchTask(17, this, value));
    }
}
