package player;

/** Receives player or analytics events by id. */
public interface EventListener {
    /**
     * eventId says which event this is; event's type depends on it.
     */
    void onEvent(int eventId, Object event);
}
