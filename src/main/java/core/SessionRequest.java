package core;

import java.util.concurrent.CompletableFuture;

/** A capture-session request; done completes once it has been released. */
public final class SessionRequest {
    public final CompletableFuture<Object> done = new CompletableFuture<>();
    public boolean closed;

    /**
     * Only marks the request closed; done is not completed here.
     */
    public void close() {
        closed = true;
    }
}
