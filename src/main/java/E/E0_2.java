package E;

import futures.CancellableFuture;
import java.util.concurrent.Executor;

/** An observable value: fetch it once, or add and remove observers. */
public interface E0_2 {
    CancellableFuture b();

    void p(Executor executor, D0_2 observer);

    void n(D0_2 observer);
}
