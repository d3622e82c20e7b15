package F6;

import E6.e;

/** The collector an onStart action emits through; it passes values to the real collector. */
public final class OnStartCollector extends n6.c_2 implements e {
    private final e collector;

    public OnStartCollector(e collector, Object context) {
        this.collector = collector;
        // x holds the given context. emit forwards each value unchanged to collector.
        this.x = context;
    }

    @Override
    public void emit(Object value) {
        collector.emit(value);
    }
}
