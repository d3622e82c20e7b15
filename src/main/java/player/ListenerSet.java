package player;

import java.util.concurrent.CopyOnWriteArraySet;

/** The registered listeners; sendEvent hands an event to each. */
public final class ListenerSet extends CopyOnWriteArraySet<EventListener> {
    /**
     * Iterates a snapshot, so listeners may join or leave during delivery.
     */
    public void sendEvent(int eventId, Object event) {
        for (EventListener listener : this) {
            listener.onEvent(eventId, event);
        }
    }
}
