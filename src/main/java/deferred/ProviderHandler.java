package deferred;

import deps.Dependency;

/** Waits for a deferred provider to be filled in. */
public interface ProviderHandler {
    void handle(Dependency dependency);
}
