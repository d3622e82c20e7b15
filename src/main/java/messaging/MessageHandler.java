package messaging;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

/** Handles one incoming binary message; the answer, or null, goes to reply. */
public interface MessageHandler {
    /**
     * Each message comes with its own reply consumer.
     */
    void onMessage(ByteBuffer message, Consumer<ByteBuffer> reply);
}
