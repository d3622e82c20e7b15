package handlers;

import D3.MainExecutors;
import E5.KeyEventAnswer;
import android.util.Log;
import app.bridge.TargetAdapter;
import app.dispatch.DispatchTask;
import channel.CallHandler;
import channel.CallResult;
import channel.IncomingCall;
import futures.Completer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One callback whose kind picks its role: 2 resolves an observable's future, 11 and 16 pass a
 * key-event reply on, and 29 handles the calls of the "flutter/scribe" channel.
 */
public final class CallDispatcher implements CallHandler {
    public final Object owner;
    public final int kind;

    public CallDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Kind 2: completes the completer with the owner's current value on the main thread. */
    public void attachCompleter(Completer completer) {
        MainExecutors.d().execute(new DispatchTask(15, owner, completer));
    }

    /**
     * Kind 16 reads "handled" from the framework's reply (false when it is missing) and hands it
     * to the kind-11 dispatcher it wraps, which tells the key event's callback.
     */
    public void reply(Object message) {
        // For kind 11 the message is already the Boolean, which may be null.
        if (kind == 11) {
            ((KeyEventAnswer) owner).h((Boolean) message);
            return;
        }
        // Defaults to false so a missing or unreadable reply counts as not handled.
        boolean handled = false;
        if (message != null) {
            try {
                // A non-null message must be a JSONObject, or the cast throws ClassCastException.
                handled = ((JSONObject) message).getBoolean("handled");
            } catch (JSONException ex) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + ex);
            }
        }
        ((CallDispatcher) owner).reply(handled);
    }

    /** Kind 29: a scribe call reaches the adapter only while it has a target. */
    @Override
    public void onMethodCall(IncomingCall call, CallResult result) {
        TargetAdapter adapter = (TargetAdapter) owner;
        if (adapter.target != null) {
            adapter.onMethodCall(call, result);
        }
    }
}
