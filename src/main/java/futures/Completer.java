package futures;

import java.util.concurrent.CompletableFuture;

/** The write side of a future, and the future itself: it is completed once, with a value or an error. */
public final class Completer extends CompletableFuture<Object> implements CancellableFuture {
    public boolean set(Object value) {
        // Returns false if already completed; the first value or error wins.
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
