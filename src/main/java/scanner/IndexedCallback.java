/*
 * Adapts a mediator to a Consumer: each accepted value becomes the mediator's new value, and
 * LiveValue then hands it to every observer.
 */
package scanner;

import java.util.function.Consumer;
import mediator.SourceMediator;

/** Kind 3: sets each value on the mediator. */
public final class IndexedCallback implements Consumer<Object> {
    private final SourceMediator mediator;

    /**
     * The kind argument is neither stored nor read.
     */
    public IndexedCallback(SourceMediator mediator, int kind) {
        this.mediator = mediator;
    }

    @Override
    public void accept(Object value) {
        mediator.setValue(value);
    }
}
