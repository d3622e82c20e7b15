/*
 * Walks through a text-input session in plain code, to show how the pieces connect. The plugin is
 * wrapped as the binding's delegate, with adapter id 4. The binding is wrapped again, with id 3,
 * as the method-call handler. Each channel call goes through that handler, and its reply is
 * printed. After four calls, the resulting editing state, the client, the computed rect and the
 * keyboard visibility are printed.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import app.bridge.EditingState;
import app.bridge.TargetAdapter;
import channel.IncomingCall;
import hostview.HostView;
import io.flutter.plugin.editing.i_2;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import plugins.ChannelBinding;

/** Plays the Flutter engine on the text-input channel and prints what the plugin makes of it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class Example {
    @Test
    public void textInputChannel() throws Exception {
        i_2 plugin = new i_2(new HostView(RuntimeEnvironment.getApplication()));
        var binding = new ChannelBinding();
        // The order matters: the binding needs its delegate before calls arrive, or TextInput
        // calls get no reply.
        binding.delegate = new TargetAdapter(plugin, 4);
        var handler = new TargetAdapter(binding, 3);

        send(handler, "TextInput.setClient", new JSONArray("[1,{\"inputType\":{\"name\":\"TextInputType.text\"}}]"));
        send(handler, "TextInput.setEditingState", new JSONObject(
                "{\"text\":\"hello\",\"selectionBase\":5,\"selectionExtent\":5,\"composingBase\":0,\"composingExtent\":5}"));
        send(handler, "TextInput.setEditableSizeAndTransform", new JSONObject(
                "{\"width\":100.3,\"height\":39.9,\"transform\":[1,0,0,0,0,1,0,0,0,0,1,0,10.3,20.2,0,1]}"));
        send(handler, "TextInput.show", null);

        // Read after the calls, this holds what setEditingState stored.
        EditingState state = plugin.o;
        System.out.println("client " + plugin.e.type + " " + plugin.e.id + ", text \"" + state.text + "\" selection "
                + state.selectionStart + ".." + state.selectionEnd + " composing " + state.composingStart + ".." + state.composingEnd
                + ", rect " + plugin.m + ", keyboard shown " + shadowOf(plugin.b).isSoftInputVisible());
    }

    /** Sends one call and prints its reply: ok and the result, err and the error, or ni. */
    private static void send(TargetAdapter handler, String method, Object args) {
        var reply = new Rec();
        // The reply is recorded in a fresh Rec each time, so `last` only shows this call's
        // outcome, or null if nothing replied.
        handler.onMethodCall(new IncomingCall(method, args), reply);
        System.out.println(method + " -> " + reply.last);
    }
}
