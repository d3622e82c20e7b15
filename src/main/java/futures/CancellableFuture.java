package futures;

import java.util.concurrent.Future;

/** A future whose result arrives later and that may be cancelled. */
public interface CancellableFuture extends Future<Object> {
}
