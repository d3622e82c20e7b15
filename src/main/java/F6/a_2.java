package F6;

import java.util.concurrent.CancellationException;

/** Ends a flow early; w is the collector that ended it. */
public final class a_2 extends CancellationException {
    public final Object w;

    public a_2(Object owner) {
        // As a CancellationException it is also caught by code catching cancellations.
        super("Flow was aborted, no more elements needed");
        this.w = owner;
    }
}
