/*
 * Covers several Android components, each driven through MultiplexHandler, TargetAdapter or
 * DispatchTask. First comes the trigger-URI registration flow, where `trigger` builds a pending
 * item and its handler. Its success and error callbacks update saved sources, the pending queue,
 * flags and a retry value. Retries are posted to the main looper, so they are checked by idling or
 * advancing it. The other tests cover Firebase registrar discovery from service metadata, event
 * databases, a one-shot provider, window insets, submenu closing and a mediator over LiveValue
 * sources.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import J3.*;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.*;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.bridge.TargetAdapter;
import app.core.MultiplexHandler;
import app.dispatch.DispatchTask;
import deps.Dependency;
import insets.*;
import java.time.Duration;
import java.util.*;
import mediator.SourceMediator;
import menumodel.*;
import menuview.MenuController;
import observable.LiveValue;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import provider.DeferredProvider;
import storage.EventDatabase;

@RunWith(RobolectricTestRunner.class)
public class MeasurementAndViewsTest {
    static class ServiceUnavailableException extends Exception {
        ServiceUnavailableException() {
            super("x");
        }
    }

    final Context ctx = RuntimeEnvironment.getApplication();
    final T0_2 scion = new T0_2(ctx);
    final n0_2 service = new n0_2();

    @Before
    public void setUp() {
        scion.w = service;
    }

    @After
    public void tearDown() {
        // Puts back the shared static values that the retry test changes, so the other tests run
        // with the same settings.
        B_2.T0.value = true;
        B_2.w0.value = 64;
    }

    MultiplexHandler trigger(String uri, int source, long time) {
        var t = new C1_2();
        t.w = uri;
        t.y = source;
        t.x = time;
        return new MultiplexHandler(scion, t);
    }

    /**
     * Searches every captured log message for the substring.
     */
    static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void successSavesSourcesAndStartsNext() {
        // "next" is pending, with the retry value at 8. Three successes follow: u1 (source 3, time
        // 100), u2 (source 5, time 200), u3 (source 3, time 300). The saved sources are [3, 5]
        // with times [300, 200], so a repeated source keeps its latest time in its first slot. The
        // retry value returns to 1. Idling then brings "next" back and logs a retriable failure.
        scion.d0().add((C1_2) trigger("next", 9, 1).first);
        scion.F = 8;
        trigger("u1", 3, 100).onResult(null);
        trigger("u2", 5, 200).onResult(null);
        trigger("u3", 3, 300).onResult(null);
        var saved = service.A.J.value;
        assertArrayEquals(new int[] {3, 5}, saved.getIntArray("uriSources"));
        assertArrayEquals(new long[] {300, 200}, saved.getLongArray("uriTimestamps"));
        assertEquals(1, scion.F);
        assertTrue(logged("Successfully registered trigger URI: [u1]"));
        assertTrue(scion.d0().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("next", scion.d0().peek().w);
        assertTrue(logged("registerTriggerAsync failed with retriable error"));
        assertFalse(scion.E);
    }

    @Test
    public void classifiesErrors() {
        // Each of these errors resets the retry value from 4 to 1. The `J` flag ends up true only
        // for the "Background" message.
        for (Throwable t : List.of(new IllegalStateException("Background"), new RuntimeException("garbage collected"), new ServiceUnavailableException())) {
            scion.F = 4;
            trigger("u", 1, 1).onError(t);
            assertEquals(1, scion.F);
            assertEquals(t.getMessage().equals("Background"), scion.J);
        }
        // A SecurityException records time 70 for source 7, sets `E` and leaves two items queued.
        // One whose message mentions READ_DEVICE_CONFIG leaves three queued and the retry value at
        // 2.
        trigger("u", 7, 70).onError(new SecurityException("denied"));
        assertEquals(Long.valueOf(70), service.A.L().get(7));
        assertNull(scion.G);
        assertTrue(scion.E);
        assertEquals(2, scion.d0().size());
        trigger("u", 8, 80).onError(new SecurityException("READ_DEVICE_CONFIG"));
        assertEquals(3, scion.d0().size());
        assertEquals(2, scion.F);
    }

    @Test
    public void retriesAfterBackoffUntilMaximum() {
        scion.F = 4;
        // Starting from 4, the retry value doubles to 8. The retry fires at exactly 4000 ms:
        // nothing at 3999, then the log after one more millisecond. Once it runs, the value is
        // back to 1.
        trigger("u", 1, 1).onError(new RuntimeException());
        assertEquals(8, scion.F);
        var main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofMillis(3999));
        assertFalse(logged("retriable"));
        main.idleFor(Duration.ofMillis(1));
        assertTrue(logged("retriable"));
        assertEquals(1, scion.F);
        // Once doubling would pass the lowered limit of 4, the value resets to 1 and nothing is
        // scheduled. With the other setting false, an IllegalStateException gives 2.
        B_2.w0.value = 4;
        scion.F = 8;
        trigger("v", 1, 1).onError(new RuntimeException());
        assertEquals(1, scion.F);
        assertEquals(Duration.ZERO, main.getNextScheduledTaskTime());
        B_2.T0.value = false;
        trigger("w", 1, 1).onError(new IllegalStateException("x"));
        assertEquals(2, scion.F);
    }

    @Test
    public void discoversRegistrars() {
        var info = new ServiceInfo();
        info.packageName = ctx.getPackageName();
        info.name = ServiceUnavailableException.class.getName();
        info.metaData = new Bundle();
        // Only metadata keys with this prefix and the registrar value count. The name after the
        // prefix is reported, and the unrelated "x" entry is ignored. Null metadata gives an empty
        // list, and so does a class with no registered service, which also logs.
        String key = "com.google.firebase.components:", registrar = "com.google.firebase.components.ComponentRegistrar";
        info.metaData.putString(key + "a.B", registrar);
        info.metaData.putString(key + "c.D", registrar);
        info.metaData.putString("x", "y");
        shadowOf(ctx.getPackageManager()).addOrUpdateService(info);
        assertEquals(List.of("a.B", "c.D"), discover(ServiceUnavailableException.class).stream().map(e -> ((K4.DiscoveredRegistrar) e).name).sorted().toList());
        info.metaData = null;
        shadowOf(ctx.getPackageManager()).addOrUpdateService(info);
        assertEquals(List.of(), discover(ServiceUnavailableException.class));
        assertEquals(List.of(), discover(MeasurementAndViewsTest.class));
        assertTrue(logged("Application info not found."));
    }

    List<Object> discover(Class<?> service) {
        return new MultiplexHandler(0, ctx, new e5.c_2(service)).discoverComponents();
    }

    @Test
    public void providesEventDatabases() {
        // Id 7 returns the context itself. Wrapped with id 3, each get() builds a new
        // EventDatabase at the expected schema version and path.
        assertSame(ctx, new TargetAdapter(ctx, 7).get());
        var source = new TargetAdapter(new TargetAdapter(ctx, 7), 3);
        var helper = (EventDatabase) source.get();
        assertNotSame(helper, source.get());
        var db = helper.getWritableDatabase();
        assertEquals(EventDatabase.schemaVersion, db.getVersion());
        assertTrue(db.getPath().endsWith("/com.google.android.datatransport.events"));
    }

    @Test
    public void deferredProviderIsProvidedOnce() {
        var p = new DeferredProvider();
        var got = new ArrayList<>();
        p.handler = got::add;
        var d = new Dependency() { };
        // The first provide passes the dependency to the handler, stores it and clears the
        // handler. A second provide throws and keeps the first delegate. Without a handler it
        // throws NullPointerException, but only after storing the delegate.
        new DispatchTask(99, p, d).run();
        assertEquals(List.of(d), got);
        assertSame(d, p.delegate);
        assertNull(p.handler);
        Exception e = assertThrows(IllegalStateException.class, () -> new DispatchTask(99, p, null).run());
        assertEquals("provide() can be called only once.", e.getMessage());
        assertSame(d, p.delegate);
        var q = new DeferredProvider();
        assertThrows(NullPointerException.class, () -> new DispatchTask(99, q, d).run());
        assertSame(d, q.delegate);
    }

    @Test
    public void appliesNewInsetsOnly() {
        var layout = new CoordinatorLayout(ctx);
        var adapter = new TargetAdapter(layout, 3);
        var top = new InsetsData(24, new InsetsImpl(false));
        // Returns the same insets. A nonzero top sets `K` and enables drawing, a zero top clears
        // it. Insets equal to the current ones are ignored: `J` stays the earlier object and
        // willNotDraw is left alone.
        assertSame(top, adapter.onApplyWindowInsets(layout, top));
        assertTrue(layout.K && !layout.willNotDraw());
        var none = new InsetsData(0, new InsetsImpl(false));
        adapter.onApplyWindowInsets(layout, none);
        assertTrue(!layout.K && layout.willNotDraw());
        layout.setWillNotDraw(false);
        adapter.onApplyWindowInsets(layout, new InsetsData(0, new InsetsImpl(false)));
        assertSame(none, layout.J);
        assertFalse(layout.willNotDraw());
    }

    @Test
    public void subMenusCloseRootFirstAndAskCallback() {
        var controller = new MenuController();
        var root = controller.rootMenu = new MenuModel();
        var leaf = new NestedMenu(new NestedMenu(root, "a"), "b");
        var adapter = new TargetAdapter(controller, 3);
        // Without a callback, shouldHandleMenu answers false.
        assertFalse(adapter.shouldHandleMenu(leaf));
        var calls = new ArrayList<>();
        controller.callback = new MenuCallback() {
            public void onMenuClosed(MenuModel menu, boolean all) {
                // Records `root.closed` while the callback runs. The true value proves the root
                // menu is closed before the callback receives the leaf and the all-flag.
                // Afterwards the root is not handled but the nested leaf is.
                calls.addAll(List.of(root.closed, menu, all));
            }

            public boolean shouldHandleMenu(MenuModel menu) {
                return true;
            }
        };
        adapter.onMenuClosed(leaf, true);
        assertEquals(List.of(true, leaf, true), calls);
        assertFalse(adapter.shouldHandleMenu(root));
        assertTrue(adapter.shouldHandleMenu(leaf));
    }

    @Test
    public void mediatorFollowsSources() {
        var m = new SourceMediator();
        var a = new LiveValue();
        var b = new LiveValue();
        // A source is only observed while the mediator has an active observer. Sources form a
        // linked list, tail after head. Re-adding a source is rejected, and a null source throws
        // NullPointerException.
        new DispatchTask(25, m, a).run();
        assertEquals(0, a.activeObservers);
        m.observeForever(v -> { });
        assertEquals(1, a.activeObservers);
        new DispatchTask(25, m, b).run();
        assertSame(m.sources.tail, m.sources.head.next);
        b.setValue("v");
        assertEquals("v", m.getValue());
        Exception e = assertThrows(IllegalArgumentException.class, () -> new DispatchTask(25, m, a).run());
        assertEquals("This source was already added with the different observer", e.getMessage());
        e = assertThrows(NullPointerException.class, () -> new DispatchTask(25, m, null).run());
        assertEquals("source cannot be null", e.getMessage());
    }
}
