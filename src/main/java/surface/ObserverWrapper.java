package surface;

import E.D0_2;
import H.f_2;
import app.dispatch.DispatchTask;
import java.util.concurrent.atomic.AtomicBoolean;
import observable.ValueObserver;

/** Follows a LiveValue for one observer and hands each update to it on its executor while active. */
public final class ObserverWrapper implements ValueObserver {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final D0_2 observer;
    public final f_2 executor;

    public ObserverWrapper(f_2 executor, D0_2 observer) {
        this.executor = executor;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        executor.execute(new DispatchTask(17, this, value));
    }
}
