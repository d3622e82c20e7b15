package observable;

import androidx.lifecycle.A_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A value that observers follow: each new value is handed to every observer, and an observer that
 * joins after a value was set gets that value at once. Observers added for an owner can be removed
 * together.
 */
public class LiveValue {
    /**
     * Insertion order is delivery order; each observer maps to its owner, null for forever ones.
     */
    private final Map<ValueObserver, Object> observers = new LinkedHashMap<>();
    private Object value;
    /**
     * onActive runs when this goes from 0 to 1.
     */
    public int activeObservers;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        // Iterates a copy so onChanged may change the observer set.
        for (ValueObserver observer : new ArrayList<>(observers.keySet())) {
            observer.onChanged(value);
        }
    }

    public void observe(A_2 owner, ValueObserver observer) {
        // put replaces the owner of an observer already present.
        if (observers.put(observer, owner) == null && ++activeObservers == 1) {
            onActive();
        }
        // Late joiners get the current value at once; null is never replayed.
        if (value != null) {
            observer.onChanged(value);
        }
    }

    public void observeForever(ValueObserver observer) {
        observe(null, observer);
    }

    public void removeObserver(ValueObserver observer) {
        if (observers.containsKey(observer)) {
            observers.remove(observer);
            activeObservers--;
        }
    }

    public void removeObservers(A_2 owner) {
        for (ValueObserver observer : new ArrayList<>(observers.keySet())) {
            if (observers.get(observer) == owner) {
                removeObserver(observer);
            }
        }
    }

    /** Called when the first observer arrives. */
    protected void onActive() {
    }
}
