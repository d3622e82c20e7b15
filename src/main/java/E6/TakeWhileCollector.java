package E6;

import F6.a_2;
import I0.p_2;

/** Passes values on while the predicate holds, then aborts the flow with itself as owner. */
public final class TakeWhileCollector implements e {
    private final p_2 predicate;
    private final e downstream;

    public TakeWhileCollector(p_2 predicate, e downstream) {
        this.predicate = predicate;
        this.downstream = downstream;
    }

    @Override
    public void emit(Object value) {
        if (!predicate.test(value)) {
            // The failing value is not passed on. a_2 carries this collector so the abort can be
            // told apart from others.
            throw new a_2(this);
        }
        downstream.emit(value);
    }
}
