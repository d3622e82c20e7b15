package E0;

import S5.StreamHandler;
import channel.Codecs;
import channel.IncomingCall;
import events.EventSink;
import messaging.MessengerHost;

/** An event channel: the other side's "listen" and "cancel" calls start and stop the stream. */
public final class EventChannel {
    private final MessengerHost messenger;
    private final String name;

    public EventChannel(MessengerHost messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the stream handler: "listen" hands it a sink that sends events on this channel. */
    public void I(StreamHandler handler) {
        Codecs codec = Codecs.INSTANCE;
        messenger.setMessageHandler(name, (message, reply) -> {
            IncomingCall call = codec.decodeMethodCall(message);
            // Every call is answered, known or not.
            if (call.method.equals("listen")) {
                // Each listen makes a fresh sink. Its events and errors go out under this same
                // channel name.
                handler.y(new EventSink() {
                    @Override
                    public void success(Object event) {
                        messenger.send(name, codec.encodeSuccessEnvelope(event));
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        messenger.send(name, codec.encodeErrorEnvelope(code, message, details));
                    }
                });
            } else if (call.method.equals("cancel")) {
                handler.l();
            } else {
                // An unknown method gets a null reply, and the return skips the success envelope
                // below.
                reply.accept(null);
                return;
            }
            // Both listen and cancel are acknowledged with a success envelope carrying null.
            reply.accept(codec.encodeSuccessEnvelope(null));
        });
    }
}
