package messaging;

import java.nio.ByteBuffer;

/** Carries binary messages between the channels and the other side. */
public interface MessengerHost {
    /** Routes the messages that arrive on channel to handler. */
    void setMessageHandler(String channel, MessageHandler handler);

    /**
     * Sends message on channel to the other side; no reply is awaited here.
     */
    void send(String channel, ByteBuffer message);
}
