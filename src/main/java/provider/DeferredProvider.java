package provider;

import deferred.ProviderHandler;
import deps.Dependency;

/** A provider filled in once, later; until then delegate is UNSET and handler waits for it. */
public final class DeferredProvider {
    public static final Dependency UNSET = new Dependency() {
    };
    /**
     * volatile so readers on other threads see the swap away from UNSET.
     */
    public volatile Dependency delegate = UNSET;
    public ProviderHandler handler;
}
