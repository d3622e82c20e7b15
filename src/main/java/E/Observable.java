package E;

import futures.CancellableFuture;
import java.util.concurrent.Executor;

/** An observable value: fetch it once, or add and remove observers. */
public interface Observable {
    CancellableFuture b();

    void p(Executor executor, ValueReceiver observer);

    /**
     * Pass the same observer instance that p added.
     */
    void n(ValueReceiver observer);
}
