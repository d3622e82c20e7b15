package c5;

import handlers.CallDispatcher;

/** Sends a message to the framework; the framework answers through reply. */
public interface MessageSender {
    void N(Object message, CallDispatcher reply);
}
