// Stand-in for androidx.lifecycle's z_2, a mediator's source: it observes source (a) and passes each value to b.
package androidx.lifecycle;

import observable.LiveValue;
import observable.ValueObserver;

public final class z_2 implements ValueObserver {
    public final LiveValue a;
    public final ValueObserver b;

    public z_2(LiveValue a, ValueObserver b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onChanged(Object value) {
        // Forwards every value; androidx's mediator source forwards only when the source's version
        // changed.
        b.onChanged(value);
    }
}
