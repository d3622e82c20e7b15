package S5;

import events.EventSink;

/** Handles an event stream: y when the other side starts listening, l when it stops. */
public interface StreamHandler {
    /**
     * EventChannel gives a new sink on each listen.
     */
    void y(EventSink events);

    void l();
}
