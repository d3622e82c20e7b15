package E;

import app.core.MultiplexHandler;
import observable.LiveValue;
import surface.ObserverWrapper;

/** Swaps an observer's wrapper on the observable's LiveValue: the previous one leaves, the new one joins. */
public final class ObserverSwap implements Runnable {
    public final Object owner;
    public final Object previous;
    public final Object wrapper;
    public final int id;

    public ObserverSwap(Object owner, Object previous, Object wrapper, int id) {
        this.owner = owner;
        this.previous = previous;
        this.wrapper = wrapper;
        this.id = id;
    }

    @Override
    public void run() {
        // owner must be a MultiplexHandler whose first field holds a LiveValue.
        LiveValue value = (LiveValue) ((MultiplexHandler) owner).first;
        // A null previous means there is nothing to remove.
        if (previous != null) {
            value.removeObserver((ObserverWrapper) previous);
        }
        // Removing first keeps the old and new wrappers from being registered together.
        value.observeForever((ObserverWrapper) wrapper);
    }
}
