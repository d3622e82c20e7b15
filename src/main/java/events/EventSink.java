package events;

/** Pushes the events of one stream to the listener on the other side. */
public interface EventSink {
    void success(Object event);

    void error(String code, String message, Object details);
}
