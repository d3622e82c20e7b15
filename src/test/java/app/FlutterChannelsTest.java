/*
 * Checks the handlers behind Flutter channels by sending method calls and comparing the recorded
 * replies. `call` runs one method call and returns Rec's text: "ok …", "err …", "ni", or null when
 * nothing replied. `in` rebuilds the TextInput chain, plugin to binding to adapter, so every call
 * goes through the binding's current delegate. FakeMessenger stands in for the messenger. It keeps
 * the handlers that get registered, encodes a call as JSON bytes and records what is sent back.
 * Events posted to the main looper are asserted only after it is idled.
 */
package app;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static support.Preconditions.checkState;

import E5.KeyEventAnswer;
import android.graphics.Rect;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.*;
import app.bridge.*;
import app.core.*;
import app.dispatch.DispatchTask;
import c5.MessageSender;
import channel.*;
import e5.c_2;
import events.EventSink;
import handlers.CallDispatcher;
import hostview.HostView;
import io.flutter.plugin.editing.*;
import io.flutter.plugins.videoplayer.p_2;
import java.nio.ByteBuffer;
import java.util.*;
import messaging.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import plugins.ChannelBinding;
import processtext.TextProcessor;

@RunWith(RobolectricTestRunner.class)
public class FlutterChannelsTest {
    private final HostView view = new HostView(RuntimeEnvironment.getApplication());
    private final i_2 plugin = new i_2(view);
    private final ChannelBinding binding = new ChannelBinding();

    /**
     * Returns null when the handler never answered. Some tests rely on this to show that a call
     * was dropped.
     */
    static String call(CallHandler handler, String method, Object args) {
        var reply = new Rec();
        handler.onMethodCall(new IncomingCall(method, args), reply);
        return reply.last;
    }

    /** A TextInput call; args is lenient JSON. */
    private String in(String method, String args) throws Exception {
        binding.delegate = new TargetAdapter(plugin, 4);
        // JSONTokener accepts unquoted keys and single quotes, so the arguments can be written
        // compactly.
        return call(new TargetAdapter(binding, 3), "TextInput." + method, args == null ? null : new JSONTokener(args).nextValue());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void textInputClientStateAndRect() throws Exception {
        assertEquals("ok null", in("setClient", "[5,{inputType:{name:'TextInputType.text'}}]"));
        assertEquals(h.FRAMEWORK_CLIENT + "5", plugin.e.type + "" + plugin.e.id);
        in("setEditingState", "{text:hello,selectionBase:5,selectionExtent:5,composingBase:0,composingExtent:5}");
        var s = plugin.h_2.state;
        assertSame(plugin.o, s);
        assertEquals("hello5505", s.text + s.selectionStart + s.selectionEnd + s.composingStart + s.composingEnd);
        var t = "1,0,0,0,0,1,0,0,0,0,1,0,10.3,20.2,0,1]}";
        assertEquals("ok null", in("setEditableSizeAndTransform", "{width:100.3,height:39.9,transform:[" + t));
        // At xhdpi the density is 2. Left is 10.3·2 = 20.6, rounded down to 20. Top is 20.2·2 =
        // 40.4, giving 40. Right is (10.3+100.3)·2 = 221.2, rounded up to 222. Bottom is
        // (20.2+39.9)·2 = 120.2, giving 121.
        assertEquals(new Rect(20, 40, 222, 121), plugin.m);
        // Dropping "1," leaves only 15 transform values. The call must answer with an error, not a
        // rect.
        assertTrue(in("setEditableSizeAndTransform", "{width:1,height:1,transform:[" + t.substring(2)).startsWith("err error "));
        assertTrue(in("setClient", "[5,{}]").startsWith("err error "));
        assertTrue(in("setClient", "[5,{inputType:{name:x}}]").startsWith("err error No such"));
        assertEquals("ni", in("bogus", null));
        // A binding with no delegate gives no reply at all.
        assertNull(call(new TargetAdapter(new ChannelBinding(), 3), "TextInput.show", null));
    }

    @Test
    public void textInputKeyboardTargetsCommands() throws Exception {
        var imm = shadowOf(plugin.b);
        in("show", null);
        assertTrue(imm.isSoftInputVisible());
        // After a client with input type none, "show" must keep the keyboard hidden.
        in("setClient", "[1,{inputType:{name:'TextInputType.none'}}]");
        in("show", null);
        assertFalse(imm.isSoftInputVisible());
        in("clearClient", null);
        assertEquals(h.NO_TARGET, plugin.e.type);
        assertNull(plugin.f);
        in("show", null);
        in("hide", null);
        assertFalse(imm.isSoftInputVisible());
        // Clearing the client after a virtual-display platform view keeps that view as the target.
        // A later platform-view client without the flag switches to the physical-display type.
        in("setPlatformViewClient", "{platformViewId:7,usesVirtualDisplay:true}");
        in("clearClient", null);
        assertEquals(h.VIRTUAL_DISPLAY_PLATFORM_VIEW + "7", plugin.e.type + "" + plugin.e.id);
        in("setPlatformViewClient", "{platformViewId:7}");
        assertEquals(h.PHYSICAL_DISPLAY_PLATFORM_VIEW, plugin.e.type);
        var got = new ArrayList<>();
        imm.setAppPrivateCommandListener((v, action, data) -> got.add(action + data.getString("data")));
        in("sendAppPrivateCommand", "{action:go,data:x}");
        assertEquals("[gox]", got.toString());
        // All three autofill calls reply "ok null", whichever way the finishing flag is set.
        assertEquals("ok nullok nullok null", in("requestAutofill", null) + in("finishAutofillContext", "true") + in("finishAutofillContext", "false"));
    }

    @Test
    public void processTextAndSpellCheck() {
        binding.delegate = new TextProcessor() {
            public void processAction(String id, String text, boolean readOnly, ReplySink r) {
                // An empty text throws an IllegalStateException. The adapter turns it into an
                // "error" reply whose message is "busy" and whose details are null.
                checkState("busy", !text.isEmpty());
                r.success(id + text + readOnly);
            }

            public HashMap queryActions() {
                return new HashMap<>(Map.of("id1", "Up"));
            }
        };
        var text = new TargetAdapter(binding, 0);
        var m = "ProcessText.processTextAction";
        assertEquals("ok {id1=Up}", call(text, "ProcessText.queryTextActions", null));
        assertEquals("ok id1tfalse", call(text, m, new ArrayList<>(List.of("id1", "t", false))));
        assertEquals("err error busy null", call(text, m, new ArrayList<>(List.of("id1", "", false))));
        assertEquals("ni", call(text, "x", null));
        // With the delegate removed, processTextAction gets no reply. The same holds for spell
        // check while the holder is still empty.
        binding.delegate = null;
        assertNull(call(text, m, null));
        var holder = new ValueHolder();
        var spell = new TargetAdapter(holder, 2);
        m = "SpellCheck.initiateSpellCheck";
        assertNull(call(spell, m, null));
        holder.value = (f_2) (locale, word, r) -> {
            checkState("busy", !word.isEmpty());
            r.success(locale + word);
        };
        assertEquals("ok en-UShelo", call(spell, m, new ArrayList<>(List.of("en-US", "helo"))));
        assertEquals("err error busy null", call(spell, m, new ArrayList<>(List.of("en-US", ""))));
        assertEquals("ni", call(spell, "x", null));
    }

    @Test
    public void scribeReachesTheAdapterOnlyWithATarget() {
        var messenger = new FakeMessenger();
        var scribe = new TargetAdapter(messenger);
        // Before a target is set, the scribe call produces no reply. After that, it answers with a
        // JSON array holding null.
        assertNull(messenger.call("flutter/scribe", "TextInput.hide"));
        binding.delegate = new TargetAdapter(plugin, 4);
        scribe.target = binding;
        assertEquals("[null]", messenger.call("flutter/scribe", "TextInput.hide"));
    }

    @Test
    public void pointerIconFollowsTheCursorName() {
        binding.view = view;
        var names = List.of("click", "none", "x");
        // The expected types are PointerIcon.TYPE_HAND, TYPE_NULL and TYPE_ARROW. An unknown name
        // like "x" falls back to the arrow.
        var types = List.of(1002, 0, 1000);
        for (int k = 0; k < 3; k++) {
            new TargetAdapter(binding, 3).setPointerIcon(names.get(k));
            assertEquals(PointerIcon.getSystemIcon(view.getContext(), types.get(k)), view.getPointerIcon());
        }
    }

    @Test
    public void videoInitializedEvent() {
        var events = new ArrayList<>();
        var adapter = new TargetAdapter((p_2) events::add, 3);
        adapter.sendInitializedEvent(640, 480, 5000, 90);
        adapter.sendInitializedEvent(640, 480, 5000, 0);
        // The duration is sent as a Long. rotationCorrection is added only when it is nonzero, so
        // the event with 0 lacks the key.
        var event = new HashMap<>(Map.of("event", "initialized", "width", 640, "height", 480, "duration", 5000L));
        assertEquals(event, events.get(1));
        event.put("rotationCorrection", 90);
        assertEquals(event, events.get(0));
    }

    @Test
    public void keyEventsRoundTrip() throws Exception {
        var sent = new ArrayList<Map<?, ?>>();
        var replies = new ArrayList<CallDispatcher>();
        var keys = new MultiplexHandler(new c_2((MessageSender) (message, reply) -> {
            sent.add((Map<?, ?>) message);
            replies.add(reply);
        }));
        var callback = new KeyEventAnswer();
        var down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        keys.f(down, callback);
        var m = sent.get(0);
        // Concatenates type, keymap, key code, code point and character: 29 is KEYCODE_A and 97 is
        // 'a'.
        assertEquals("keydownandroid2997a", "" + m.get("type") + m.get("keymap") + m.get("keyCode") + m.get("codePoint") + m.get("character"));
        replies.get(0).reply(new JSONObject("{handled:true}"));
        assertEquals(true, callback.b);
        keys.f(down, callback);
        replies.get(1).reply(new JSONObject("{handled:false}"));
        assertEquals(false, callback.b);
        // An ACTION_MULTIPLE event is not sent, so only two messages were sent. A fresh answer is
        // still set to false, with no reply involved.
        keys.f(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2), callback = new KeyEventAnswer());
        assertEquals(2, sent.size());
        assertEquals(false, callback.b);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void popMotionEventDropsOlderOnes() {
        var tracker = new MultiplexHandler(22);
        var events = (LongSparseArray<MotionEvent>) tracker.first;
        // Both maps are filled with ids 3, 5 and 9. Popping 9 returns its event and must also drop
        // the older 3 and 5, leaving the array empty, so a second pop returns null.
        for (long id : new long[] {3, 5, 9}) {
            events.put(id, MotionEvent.obtain(0, id, 0, 0, 0, 0));
            ((PriorityQueue<Long>) tracker.second).add(id);
        }
        var nine = new I5.MotionEventId();
        nine.a = 9;
        assertSame(events.get(9), tracker.popMotionEvent(nine));
        assertEquals(0, events.size());
        assertNull(tracker.popMotionEvent(nine));
    }

    @Test
    public void shareKeepsOneReply() {
        var calls = new ArrayList<>();
        var manager = new ResultManager();
        var share = new MultiplexHandler(new ActionTarget() {
            public void s(String text, String subject) {
                checkState("no app", !text.isEmpty());
                calls.add(text + subject);
            }

            public void t(List paths, List types, String text, String subject) {
                calls.add(paths + " " + types + text + subject);
            }
        }, manager);
        var first = new Rec();
        share.onMethodCall(new IncomingCall("share", Map.of("text", "hi", "subject", "s")), first);
        // The first share's reply stays pending in the manager. The shareUri call that follows
        // answers it with the unavailable marker.
        assertSame(first, manager.w);
        call(share, "shareUri", Map.of("uri", "u"));
        assertEquals("ok dev.fluttercommunity.plus/share/unavailable", first.last);
        call(share, "shareFiles", Map.of("paths", List.of("/f"), "mimeTypes", List.of("a/b"), "text", "t", "subject", "s"));
        assertEquals("[his, unull, [/f] [a/b]ts]", calls.toString());
        // An empty text makes the target throw. The error reply carries the exception, the
        // manager's `x` becomes true, and the pending reply is cleared.
        assertEquals("err Share failed no app java.lang.IllegalStateException: no app", call(share, "share", Map.of("text", "")));
        assertEquals("true null", manager.x + " " + manager.w);
        assertEquals("ni", call(share, "x", Map.of()));
        // Arguments that are not a Map are rejected by throwing, not by an error reply.
        assertEquals("Map arguments expected", assertThrows(IllegalArgumentException.class, () -> call(share, "share", "")).getMessage());
    }

    @Test
    public void completeWithResetsState() {
        var state = new KeyEventAnswer();
        state.h(true);
        var got = new ArrayList<String>();
        // Completing must deliver the text to the receiver and reset the answer's `a` to false and
        // `b` to null, even though `h(true)` set them first.
        new MultiplexHandler(30, state, (J5.TextReceiver) got::add).completeWith("ok");
        assertEquals("false null [ok]", state.a + " " + state.b + " " + got);
    }

    @Test
    public void scannerEventsReachOnlyAListener() {
        var messenger = new FakeMessenger();
        var stream = new MultiplexHandler(messenger);
        var channel = "dev.steenbakker.mobile_scanner/scanner/event";
        var looper = shadowOf(Looper.getMainLooper());
        // An event published before "listen" is dropped. After listen, the next event is only sent
        // when the looper runs, so `sent` is still empty at the check.
        stream.publishEvent(Map.of("n", 1));
        looper.idle();
        assertEquals("[null]", messenger.call(channel, "listen"));
        stream.publishEvent(Map.of("n", 2));
        assertTrue(messenger.sent.isEmpty());
        looper.idle();
        // Id 19 sends an error envelope with the scanner error code and the message. Events after
        // "cancel" are not sent.
        new DispatchTask(19, stream, "boom").run();
        messenger.call(channel, "cancel");
        stream.publishEvent(Map.of("n", 3));
        looper.idle();
        assertEquals("[[{\"n\":2}], [\"MOBILE_SCANNER_BARCODE_ERROR\",\"boom\",null]]", messenger.sent.toString());
    }
}

/** Records replies and events; the last reply also as text. */
class Rec extends ArrayList<Object> implements ReplySink, MethodResult, EventSink {
    /**
     * Text of the latest outcome. It stays null when the handler never replied, and error()
     * overwrites it too.
     */
    String last;

    public void success(Object result) {
        add(result);
        last = "ok " + result;
    }

    public void error(String code, String message, Object details) {
        add(last = "err " + code + " " + message + " " + details);
    }

    public void notImplemented() {
        last = "ni";
    }
}

/** Plays the other side of the messenger. */
class FakeMessenger implements MessengerHost {
    final Map<String, MessageHandler> handlers = new HashMap<>();
    final List<String> sent = new ArrayList<>();

    public void setMessageHandler(String channel, MessageHandler handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, ByteBuffer message) {
        sent.add(UTF_8.decode(message).toString());
    }

    /**
     * Requires a handler already registered for the channel. Returns the first reply decoded as
     * UTF-8, "null" for a null reply, or null if nothing was replied.
     */
    String call(String channel, String method) {
        var replies = new ArrayList<String>();
        handlers.get(channel).onMessage(encodeMethodCall(new IncomingCall(method, null)),
                b -> replies.add(b == null ? "null" : UTF_8.decode(b).toString()));
        return replies.isEmpty() ? null : replies.get(0);
    }

    static ByteBuffer encodeMethodCall(IncomingCall call) {
        JSONObject json = new JSONObject();
        try {
            // Wraps the arguments so that null, maps and lists become JSON values. A JSONException
            // is rethrown unchecked so callers need no try block.
            json.put("method", call.method).put("args", JSONObject.wrap(call.arguments));
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex);
        }
        return UTF_8.encode(json.toString());
    }
}
