package observable;

import java.util.function.Consumer;

/** An observer that passes each value to fn. */
public final class ObserverAdapter implements ValueObserver {
    private final Consumer<Object> fn;

    public ObserverAdapter(Consumer<Object> fn, int kind) {
        this.fn = fn;
    }

    @Override
    public void onChanged(Object value) {
        // Forwards the value unchanged, null included; exceptions from fn reach the caller.
        fn.accept(value);
    }
}
