package D3;

import futures.CancellableFuture;
import futures.Completer;
import handlers.CallDispatcher;

public final class ResolvableFutures {
    private ResolvableFutures() {
    }

    /** Gives a future and hands its completer to the resolver. */
    public static CancellableFuture a(CallDispatcher resolver) {
        Completer completer = new Completer();
        // The resolver holds the completer before the caller gets the future.
        resolver.attachCompleter(completer);
        // The completer itself is the returned future.
        return completer;
    }
}
