package E6;

import I0.q_2;

/** Drops values while the predicate holds; from the first that fails on, passes all on. */
public final class DropWhileCollector implements e {
    private final u6.BooleanRef passing;
    private final e downstream;
    private final q_2 predicate;

    public DropWhileCollector(u6.BooleanRef passing, e downstream, q_2 predicate) {
        this.passing = passing;
        this.downstream = downstream;
        this.predicate = predicate;
    }

    @Override
    public void emit(Object value) {
        // Once passing is set it stays set, and the predicate is no longer asked.
        if (!passing.a && !predicate.test(value)) {
            passing.a = true;
        }
        // The first value that fails the predicate is itself passed on.
        if (passing.a) {
            downstream.emit(value);
        }
    }
}
