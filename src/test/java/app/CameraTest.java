/*
 * Drives the camera dispatch code through DispatchTask, MultiplexHandler and TargetAdapter, each
 * built from a numeric id plus its target and argument, and then checks flags, futures and
 * delivered values. The `got` list is shared. The listener set up in setUp writes into it, and
 * most tests also add their own entries, so its contents are the main thing asserted. Work posted
 * to the main looper only runs when `idle()` drains it, so futures and observers are asserted
 * after that call. Static surface counters are shared across tests, so they are read before the
 * test rather than assumed to be zero.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import D.CaptureInput;
import E.*;
import H.SequentialExecutor;
import android.graphics.Bitmap;
import android.media.*;
import android.os.Looper;
import androidx.lifecycle.A_2;
import app.bridge.*;
import app.core.MultiplexHandler;
import app.dispatch.*;
import callbacks.OutputCallbacks;
import capture.*;
import com.google.crypto.tink.internal.r_2;
import core.*;
import encoder.EncoderCore;
import futures.*;
import image.*;
import java.io.File;
import java.util.*;
import java.util.concurrent.*;
import observable.LiveValue;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import output.SavedOutput;
import results.ResultListener;
import surface.*;
import video.*;
import writer.ImageWriterListener;
import y.CaptureFailure;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Collects every delivered value in order: results, bitmaps, saved paths and unlock markers.
     * Assertions compare against the whole list, so any extra delivery makes a test fail.
     */
    private final List<Object> got = new ArrayList<>();
    private final CaptureListener cl = new CaptureListener();
    private final ImageFrame frame = UseCaseTest.frame(0, got);

    @Before
    public void setUp() {
        // Wires the listener's request so its results are recorded in `got`. The inline executor
        // makes every callback run before `run` returns. The output file's path is the value
        // expected when a SavedOutput is delivered.
        var r = cl.request = new CaptureRequest();
        r.pictureRequest = new PictureRequest();
        r.pictureRequest.executor = Runnable::run;
        var cb = r.pictureRequest.callbacks = new OutputCallbacks();
        cb.outputFile = new File("/x/p.jpg");
        cb.listener = new ResultListener() {
            public void success(Object o) { got.add(o); }
            public void postview(Bitmap b) { got.add(b); }
        };
        // The completion future is finished up front. The unfinished-request test replaces the
        // request with a bare one and expects IllegalStateException, so this setup is what lets
        // the first test deliver normally.
        r.completion.future.set(null);
    }

    /**
     * Runs the task synchronously on the calling thread, so any exception it throws reaches the
     * test directly.
     */
    private void run(int id, Object arg) {
        new DispatchTask(id, cl, arg).run();
    }

    @Test
    public void resultsReachTheListener() {
        var bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Id 2 delivers the bitmap to postview but must leave `captured` false. Ids 0, 1 and 3
        // must set it, so the flag is cleared before each run.
        run(2, bmp);
        assertFalse(cl.request.captured);
        var img = new CapturedImage();
        // Indexed by id, so `args[2]` is never used. Id 1 with a SavedOutput is expected to add
        // "/x/p.jpg", the file path from setUp, instead of the object itself.
        Object[] args = {frame, new SavedOutput(), null, img};
        for (int id : new int[] {0, 1, 3}) {
            cl.request.captured = false;
            run(id, args[id]);
            assertTrue(cl.request.captured);
        }
        assertEquals(Arrays.asList(bmp, frame, "/x/p.jpg", img), got);
    }

    @Test
    public void abortedOrUnfinishedRequestDeliversNothing() throws Exception {
        // With the request aborted, all four ids run, but only one delivery reaches `got`: the
        // frame, exactly once.
        cl.request.aborted = true;
        for (int id = 0; id < 4; id++) {
            run(id, frame);
        }
        assertEquals(List.of(frame), got);
        got.clear();
        // A fresh request has no completed future and no picture request. Ids 0, 1 and 3 must then
        // all fail with the same ordering message.
        cl.request = new CaptureRequest();
        for (int id : new int[] {0, 1, 3}) {
            assertEquals("onImageCaptured() must be called before onFinalResult()",
                    assertThrows(IllegalStateException.class, () -> run(id, frame)).getMessage());
        }
        // The assertion runs on a separate thread, and its outcome is stored in `got`. A failure
        // there would not fail the test by itself, so the size check after join is what detects
        // it.
        var t = new Thread(() -> got.add(assertThrows(IllegalStateException.class, () -> run(2, null))));
        t.start();
        t.join();
        assertEquals(1, got.size());
        assertFalse(cl.request.captured);
    }

    @Test
    public void deliveryNeedsCallbacksAndTrackerDropsRequest() {
        // Id 5 with a bare PictureRequest, which has no callbacks set, must reject delivery with
        // this message.
        assertEquals("One and only one callback is allowed.", assertThrows(IllegalStateException.class,
                () -> new DispatchTask(5, new PictureRequest(), new CapturedImage()).run()).getMessage());
        var t = new RequestTracker();
        t.requests.add(cl.request);
        // Id 4 removes the given request from the tracker's list.
        new DispatchTask(4, t, cl.request).run();
        assertTrue(t.requests.isEmpty());
    }

    @Test
    public void nodeDropsOnlyItsCurrentRequestOnFailure() {
        // First the node's `a` holds a different listener, so an error on handler 2 must leave
        // `reader.second` as cl. Once `a` is cl, the same error clears both `a` and
        // `reader.second`.
        r_2 node = new r_2();
        var reader = new MultiplexHandler(3, null, cl);
        node.a = new CaptureListener();
        node.f = reader;
        new MultiplexHandler(2, cl, node).onError(new Exception());
        assertSame(cl, reader.second);
        node.a = cl;
        new MultiplexHandler(2, cl, node).onError(new Exception());
        assertNull(node.a);
        assertNull(reader.second);
    }

    @Test
    public void submitFailureReachesPipelineAndUnlocksFlash() {
        var errors = new ArrayList<D.CaptureError>();
        var t = new RequestTracker();
        t.x = () -> got.add("unlock");
        t.y = new Pipeline();
        t.y.B = new CaptureInput(errors::add);
        var cb = new MultiplexHandler(4,
                new MultiplexHandler(0, new ArrayList<>(List.of(new CaptureConfig(7))), cl.request), t);
        var failed = new CaptureFailure("x", null);
        var other = new Exception();
        // Four calls in total, the last one after the request is aborted. They must produce
        // exactly three unlock entries and two pipeline errors. The CaptureFailure is passed
        // through unchanged. The plain exception is wrapped in "Failed to submit capture request",
        // with the original as its cause.
        cb.onError(failed);
        cb.onError(other);
        cb.onResult(null);
        cl.request.aborted = true;
        cb.onError(other);
        assertEquals(3, got.size());
        assertEquals(2, errors.size());
        assertEquals(7, errors.get(0).requestId);
        assertSame(failed, errors.get(0).exception);
        assertEquals("Failed to submit capture request", errors.get(1).exception.getMessage());
        assertSame(other, errors.get(1).exception.getCause());
    }

    @Test
    public void failedOpenFinishesSessionOnlyInStates4To6() {
        var s = new SessionHolder();
        var ta = new TargetAdapter(s, 0);
        // In OPENING, a CancellationException only cancels the opener, and the state stays
        // OPENING. Any other exception moves the session to RELEASED. The same error in OPENED
        // changes nothing.
        s.state = SessionState.OPENING;
        ta.onError(new CancellationException());
        assertTrue(s.opener.isCanceled());
        assertSame(SessionState.OPENING, s.state);
        ta.onError(new Exception());
        assertSame(SessionState.RELEASED, s.state);
        s.state = SessionState.OPENED;
        ta.onError(new Exception());
        assertSame(SessionState.OPENED, s.state);
    }

    @Test
    public void encoderFailures() {
        var session = new EncoderSession();
        // Id 5 aborts the encoder session. Id 13 reports to EncoderCore: a CodecException gives
        // code 1 with a null message, and any other exception gives code 0 with its message, hence
        // "1null" then "0other".
        new TargetAdapter(session, 5).onError(new Exception());
        assertTrue(session.aborted);
        var h = new ValueHolder();
        h.value = new EncoderCore((code, message, cause) -> got.add(code + message));
        var ta = new TargetAdapter(h, 13);
        ta.onError(Shadow.newInstanceOf(MediaCodec.CodecException.class));
        ta.onError(new IllegalStateException("other"));
        assertEquals(List.of("1null", "0other"), got);
    }


    /**
     * Runs everything posted to the main looper. Observable reads and deliveries are only asserted
     * after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects the future to fail and returns the underlying cause. A normally completed future
     * makes assertThrows fail.
     */
    private static Throwable cause(Future<Object> f) {
        return assertThrows(ExecutionException.class, f::get).getCause();
    }

    @Test
    public void observableDeliversOnItsExecutorUntilRemoved() throws Exception {
        var obs = new MultiplexHandler(1);
        var live = (LiveValue) obs.first;
        // Asking for the value before any value is set fails the future with this message, but
        // only once the looper has run.
        Future<Object> none = obs.b();
        idle();
        assertEquals("Observable has not yet been initialized with a value.", cause(none).getMessage());
        ValueReceiver o = got::add;
        var ex = new SequentialExecutor(Runnable::run);
        // Adding the same observer twice on the same executor must count as one active observer.
        obs.p(ex, o);
        obs.p(ex, o);
        idle();
        assertEquals(1, live.activeObservers);
        live.setValue(new ValueResult("a"));
        // `f` is requested while "a" is current, yet it resolves to "b" after idling. The read
        // therefore happens when the looper runs, after both setValue calls. The removed observer
        // receives only "a".
        Future<Object> f = obs.b();
        obs.n(o);
        live.setValue(new ValueResult("b"));
        idle();
        assertEquals("b", f.get());
        assertEquals(0, live.activeObservers);
        assertEquals(List.of("a"), got);
    }

    @Test
    public void cameraTasks() {
        var state = new LiveValue();
        var owner = new A_2() { };
        // Two observers are registered, one tied to the owner. After id 10 runs for that owner,
        // one observer remains active.
        state.observe(owner, got::add);
        state.observeForever(got::add);
        new DispatchTask(10, (Camera) () -> () -> state, owner).run();
        assertEquals(1, state.activeObservers);
        var req = new ControlRequest();
        // Id 11 hands the request straight to the camera's control consumer.
        new DispatchTask(11, (ControlledCamera) () -> got::add, req).run();
        assertEquals(List.of(req), got);
        var repo = new CameraRepository();
        Camera a = () -> null;
        // Two cameras are registered, along with a pending release completer. Removing the first
        // with id 12 keeps the completer. Removing the last one completes it with null and clears
        // both release fields.
        repo.cameras.addAll(List.of(a, () -> null));
        Completer c = repo.releaseCompleter = new Completer();
        repo.releaseFuture = c;
        new DispatchTask(12, repo, a).run();
        assertSame(c, repo.releaseCompleter);
        new DispatchTask(12, repo, repo.cameras.iterator().next()).run();
        assertNull(c.getNow(1));
        assertNull(repo.releaseCompleter);
        assertNull(repo.releaseFuture);
    }

    @Test
    public void surfaceTermination() {
        // The counters are static and shared, so the test compares against their values before it
        // starts. A successful termination leaves the active count as before, and the total rises
        // by one.
        int active = DeferrableSurface.activeCount.get(), total = DeferrableSurface.totalCount.get();
        var s = new DeferrableSurface();
        var t = new Completer();
        s.terminationFuture = t;
        t.set(null);
        new DispatchTask(14, s, "trace").run();
        assertEquals(active, DeferrableSurface.activeCount.get());
        assertEquals(total + 1, DeferrableSurface.totalCount.get());
        // A failed termination throws with the surface's closed flag and use count in the message.
        // The second log entry for the tag ends with the trace text that was passed in.
        s.terminationFuture = t = new Completer();
        t.setException(new Exception());
        s.useCount = 3;
        assertEquals("DeferrableSurface " + s + " [closed: false, use_count: 3] terminated with unexpected exception.",
                assertThrows(IllegalArgumentException.class, () -> new DispatchTask(14, s, "trace").run()).getMessage());
        assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").get(1).msg.endsWith("Stack Trace:\ntrace"));
    }

    @Test
    public void futurePlumbing() throws Exception {
        // Id 13 hands the immediate value to the callback's onResult, so "v" comes first in `got`.
        new DispatchTask(13, new ImmediateFuture("v"), new ResultCallback() {
            public void onResult(Object r) { got.add(r); }
            public void onError(Throwable e) { }
        }).run();
        Completer outer = new Completer(), inner = new Completer();
        // Id 27 completes the outer completer with null and cancels the inner one.
        new DispatchTask(27, outer, inner).run();
        assertNull(outer.getNow(1));
        assertTrue(inner.isCancelled());
        var latch = new CountDownLatch(1);
        QueuedTask fails = () -> { throw new IllegalStateException(); };
        // Id 26 counts the latch down even though the queued task throws, and the exception still
        // reaches the caller.
        assertThrows(IllegalStateException.class, () -> new DispatchTask(26, fails, latch).run());
        assertEquals(0, latch.getCount());
        var w = Shadow.newInstanceOf(ImageWriter.class);
        new DispatchTask(28, (ImageWriterListener) got::add, w).run();
        assertEquals(List.of("v", w), got);
    }

    @Test
    public void adapterCompletesItsCompleter() {
        // For id 8, a result completes with null and an error fails with that error. For id 9, a
        // result completes with the result itself, a CanceledError completes with null, and any
        // other error fails.
        Completer[] c = {new Completer(), new Completer(), new Completer(), new Completer(), new Completer()};
        var err = new Exception();
        var r = new CameraResult();
        new TargetAdapter(c[0], 8).onResult(r);
        new TargetAdapter(c[1], 8).onError(err);
        new TargetAdapter(c[2], 9).onResult(r);
        new TargetAdapter(c[3], 9).onError(new CanceledError());
        new TargetAdapter(c[4], 9).onError(err);
        assertEquals(Arrays.asList(null, r, null), List.of(c[0], c[2], c[3]).stream().map(f -> f.getNow(1)).toList());
        assertSame(err, cause(c[1]));
        assertSame(err, cause(c[4]));
    }

    @Test
    public void releaseAndStorage() {
        var req = new SessionRequest();
        // Reads `closed` at the moment `done` completes. The true value proves that release closes
        // the request before completing it.
        CompletableFuture<Object> closedFirst = req.done.thenApply(v -> req.closed);
        new TargetAdapter(req, 3).release();
        assertEquals(true, closedFirst.getNow(false));
        assertNull(req.done.getNow(1));
        var dir = new File("/out");
        // The stats are 100 blocks, 20 free and 10 available. The expected storage is the
        // available count times the block size. A file without a parent directory yields
        // Long.MAX_VALUE and one log entry. Null options raise AssertionError.
        ShadowStatFs.registerStats(dir, 100, 20, 10);
        assertEquals(10L * ShadowStatFs.BLOCK_SIZE, new TargetAdapter(new OutputOptions(new File(dir, "v.mp4"))).getAvailableStorage());
        assertEquals(Long.MAX_VALUE, new TargetAdapter(new OutputOptions(new File("v.mp4"))).getAvailableStorage());
        assertEquals(1, ShadowLog.getLogsForTag("OutputStorageImpl").size());
        assertEquals("Unknown OutputOptions: null", assertThrows(AssertionError.class,
                () -> new TargetAdapter((OutputOptions) null).getAvailableStorage()).getMessage());
    }
}
