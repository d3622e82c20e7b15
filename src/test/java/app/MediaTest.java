/*
 * Robolectric tests for TargetAdapter and MultiplexHandler in their media roles. They cover codec
 * adapter choice by API level and device feature, image support per MIME type, merged period
 * preparation, player event dispatch into analytics, reflective extractor loading, and emit and
 * filter operators. Platform.sdkInt is static state that the helpers overwrite and reset restores
 * after each test. The fields got, root and source serve only the operator tests.
 */
package app;

import static org.junit.Assert.*;

import E6.e;
import analytics.*;
import android.content.Context;
import app.bridge.TargetAdapter;
import app.core.MultiplexHandler;
import app.dispatch.DispatchTask;
import asyncadapter.AsyncAdapter;
import com.google.crypto.tink.internal.r_2;
import java.util.*;
import media.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import period.*;
import playback.PlaybackListener;
import player.*;
import source.*;
import util.Platform;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    @After
    public void reset() {
        // Restores the real SDK level so an API override made by a helper cannot leak into the
        // next test.
        Platform.sdkInt = android.os.Build.VERSION.SDK_INT;
    }

    // The async adapter's track type, or 0 for a sync adapter.
    private int adapter(Context ctx, int api) throws Exception {
        Platform.sdkInt = api;
        r_2 request = new r_2();
        request.c = new FormatInfo("video/avc");
        var a = new TargetAdapter(ctx, 3).createCodecAdapter(request);
        // Any other adapter type yields -1, so it fails the assertion instead of passing as a sync
        // adapter.
        return a instanceof AsyncAdapter ? ((AsyncAdapter) a).trackType : a instanceof syncadapter.SyncAdapter ? 0 : -1;
    }

    @Test
    public void codecAdapterChoice() throws Exception {
        var ctx = RuntimeEnvironment.getApplication();
        // At API 31 the adapter is asynchronous with track type 2, and the first log line on the
        // factory tag names the video track.
        assertEquals(2, adapter(ctx, 31));
        assertEquals("Creating an asynchronous MediaCodec adapter for track type video", ShadowLog.getLogsForTag("DMCodecAdapterFactory").get(0).msg);
        assertEquals(0, adapter(ctx, 30));
        // With the TV-screen feature on, API 28 still gets an async adapter while 27 and 22 get
        // sync ones. A null context at 30 also gets a sync adapter.
        Shadows.shadowOf(ctx.getPackageManager()).setSystemFeature("com.amazon.hardware.tv_screen", true);
        assertEquals(List.of(2, 0, 0, 0), List.of(adapter(ctx, 28), adapter(ctx, 27), adapter(ctx, 22), adapter(null, 30)));
    }

    private int support(String mime, int api) {
        Platform.sdkInt = api;
        return new TargetAdapter(null, 0).getImageSupport(new FormatInfo(mime));
    }

    @Test
    public void imageSupport() {
        // PNG at 21, AVIF at 34 and HEIF at 26 give 4. AVIF at 33, HEIC at 25 and GIF at 35 give
        // 1. A video MIME type and a null MIME type give 0 rather than throwing.
        assertEquals(List.of(4, 4, 1, 4, 1, 1, 0, 0), List.of(support("image/png", 21), support("image/avif", 34),
                support("image/avif", 33), support("image/heif", 26), support("image/heic", 25), support("image/gif", 35),
                support("video/avc", 35), support(null, 35)));
    }

    @Test
    public void mergedPeriod() {
        var calls = new ArrayList<Object>();
        // Five distinct track sets, split two and three between the children, so the merged order
        // can be checked against g.
        var g = Arrays.stream(new int[5]).mapToObj(i -> new TrackSet()).toArray(TrackSet[]::new);
        ChildPeriod a = new ChildPeriod(), b = new ChildPeriod();
        a.trackArray = new TrackArray(Arrays.copyOf(g, 2));
        b.trackArray = new TrackArray(Arrays.copyOfRange(g, 2, 5));
        var p = new MergedPeriod(new PeriodCallback() {
            public void onPrepared(MergedPeriod m) { calls.add(m); }
            public void onChanged(Loadable l) { calls.add(List.of(l)); }
        }, a, b);
        var ta = new TargetAdapter(p, 3);
        // Only the second finalizeMetadata builds the tracks, laid out as a's followed by b's, and
        // the first one fires no callback.
        ta.finalizeMetadata();
        assertTrue(p.tracks == null && calls.isEmpty());
        ta.finalizeMetadata();
        assertEquals(List.of(g), List.of(p.tracks.get(0), p.tracks.get(1), p.tracks.get(2), p.tracks.get(3), p.tracks.get(4)));
        ta.onChanged(null);
        // calls holds p from onPrepared, then [p] from onChanged, even though null was passed.
        assertEquals(List.of(p, List.of(p)), calls);
        b.trackArray = null;
        // A child without a track array makes finalization throw.
        assertThrows(IllegalStateException.class, ta::finalizeMetadata);
    }

    @Test
    public void playerEvents() {
        var pi = new PlayerImpl();
        var pl = new PlaybackListener(new ComponentListener(pi));
        var seen = new ArrayList<Object>();
        // Each event is recorded with what the player held when it came.
        pi.listeners.add((id, e) -> seen.addAll(List.of(id, ((VideoInfoEvent) e).videoInfo, pi.videoInfo)));
        var v = new VideoInfo();
        new DispatchTask(7, pl, v).run();
        var an = pi.analytics;
        an.listeners.add((id, e) -> seen.addAll(Arrays.asList(id, e instanceof IndexedEvent ? ((IndexedEvent) e).kind : e, pi.videoFormat)));
        var q = an.periodQueue;
        q.playingPeriod = new PeriodId();
        q.readingPeriod = new PeriodId();
        var f = new FormatInfo("video/avc");
        new DispatchTask(pl, f, new FormatChange()).run();
        new DispatchTask(8, pl, f).run();
        // The event time stored under 1017 refers to the playing period set above.
        assertSame(q.playingPeriod, an.eventTimes.get(1017).period);
        var s = new DecoderStats();
        new DispatchTask(9, pl, s).run();
        // Index 10 is the event object that the decoder-stats dispatch passed to the analytics
        // listener.
        var e = (PlayerEvent) seen.get(10);
        // Video info gives id 25 with v already held by the player. Each format dispatch gives
        // 1017, kind 16 and f. Decoder stats give 1020, the event and f.
        assertEquals(List.of(25, v, v, 1017, 16, f, 1017, 16, f, 1020, e, f), seen);
        assertEquals(List.of(6, s, q.readingPeriod, e.time), List.of(e.kind, e.stats, e.time.period, an.eventTimes.get(1020)));
        // The format is still f when listeners run, yet null afterwards, so the stats dispatch
        // clears it only after notifying.
        assertNull(pi.videoFormat);
    }

    public static class Ext implements F1.Extractor {
        public final String arg;

        public Ext(String arg) {
            this.arg = arg;
        }
    }

    @Test
    public void extractorLoading() throws Exception {
        var ok = new MultiplexHandler((A2.ExtractorLoader) () -> Ext.class.getConstructor(String.class));
        var x = (Ext) ok.createExtractor("a");
        assertEquals("a", x.arg);
        // Each call builds a new instance through the constructor.
        assertNotSame(x, ok.createExtractor("a"));
        int[] asked = {0};
        var missing = new MultiplexHandler((A2.ExtractorLoader) () -> {
            asked[0]++;
            throw new ClassNotFoundException();
        });
        assertNull(missing.createExtractor());
        assertNull(missing.createExtractor());
        // A missing class yields null, and the loader is asked only once, so that outcome is kept.
        assertEquals(1, asked[0]);
        var broken = new MultiplexHandler((A2.ExtractorLoader) () -> {
            throw new NoSuchMethodException();
        });
        assertThrows(RuntimeException.class, broken::createExtractor);
        // A missing constructor fails on every call, not only the first.
        assertEquals("Error instantiating extension", assertThrows(RuntimeException.class, broken::createExtractor).getMessage());
        // An Integer passed to the String constructor surfaces as IllegalStateException.
        assertEquals("Unexpected error creating extractor", assertThrows(IllegalStateException.class, () -> ok.createExtractor(1)).getMessage());
    }

    private final List<Object> got = new ArrayList<>();
    private final n6.c_2 root = new n6.c_2() { { x = "ctx"; } };
    private final E6.s_2 source = (c, k) -> {
        for (int i = 1; i <= 4; i++) {
            c.emit(i);
        }
        // Emits 1 through 4 into the collector before returning.
        return i6.i_2.a;
    };

    private MultiplexHandler onStart(I0.o_2 action) {
        return new MultiplexHandler(14, action, source);
    }

    private Object collect(int kind, Object test, e c) {
        return new MultiplexHandler(kind, onStart((r, k) -> i6.i_2.a), test).h(c, root);
    }

    @Test
    public void operators() {
        assertSame(i6.i_2.a, onStart((r, k) -> { ((e) r).emit(0); return i6.i_2.a; }).h(got::add, root));
        var boom = new RuntimeException();
        assertSame(boom, assertThrows(RuntimeException.class, () -> onStart((r, k) -> { throw boom; }).h(got::add, root)));
        // The start action's 0 comes before the source's 1 to 4. After the thrown action, nothing
        // more was emitted.
        assertEquals(List.of(0, 1, 2, 3, 4), got);
        got.clear();
        assertSame(i6.i_2.a, collect(15, (I0.q_2) v -> (int) v < 3, got::add));
        I0.p_2 below3 = v -> (int) v < 3;
        assertSame(i6.i_2.a, collect(0, below3, got::add));
        // Kind 15 with v < 3 passes 3 and 4, while kind 0 with v < 3 passes 1 and 2.
        assertEquals(List.of(3, 4, 1, 2), got);
        var other = new F6.a_2(this);
        // An exception thrown by the collector comes out as the same instance.
        assertSame(other, assertThrows(F6.a_2.class, () -> collect(0, below3, v -> { throw other; })));
    }
}
