package channel;

import app.bridge.ReplySink;
import java.nio.ByteBuffer;
import java.util.function.Consumer;
import messaging.MessengerHost;

/** A method channel: calls arriving on name through the messenger go to one handler. */
public final class Channel {
    private final MessengerHost messenger;
    private final String name;
    private final Codecs codec;

    /** The task queue is not used: calls run where the messenger delivers them. */
    public Channel(MessengerHost messenger, String name, Codecs codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(CallHandler handler) {
        // Each message gets its own Reply bound to that message's reply callback; a malformed
        // message makes decodeMethodCall throw IllegalArgumentException before the handler runs.
        messenger.setMessageHandler(name, (message, reply) ->
                handler.onMethodCall(codec.decodeMethodCall(message), new Reply(codec, reply)));
    }

    /** Encodes the handler's answer into the binary reply; notImplemented answers null. */
    private static final class Reply implements ReplySink, MethodResult {
        private final Codecs codec;
        private final Consumer<ByteBuffer> reply;

        Reply(Codecs codec, Consumer<ByteBuffer> reply) {
            this.codec = codec;
            this.reply = reply;
        }

        @Override
        public void success(Object result) {
            reply.accept(codec.encodeSuccessEnvelope(result));
        }

        @Override
        public void error(String code, String message, Object details) {
            reply.accept(codec.encodeErrorEnvelope(code, message, details));
        }

        @Override
        public void notImplemented() {
            // No envelope is encoded, so the codec never sees this case.
            reply.accept(null);
        }
    }
}
