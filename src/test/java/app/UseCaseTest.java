/*
 * Robolectric tests for MultiplexHandler in its camera roles. They cover use-case attach state
 * keyed by name, stream spec resolution against supported surface combinations, an image reader
 * proxy that tags frames with capture request tags, and device quirk lookup at construction. The
 * stream-spec tests share cfg, cam, calc and old, so setUpSpecs must run before resolve or error.
 */
package app;

import static org.junit.Assert.*;

import E.*;
import J.*;
import L.DeviceQuirks;
import android.graphics.Rect;
import android.util.Size;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;
import app.core.MultiplexHandler;
import app.dispatch.CaptureListener;
import com.google.android.gms.internal.measurement.K1_2;
import image.ImageFrame;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import r.*;
import y.UseCase;

@RunWith(RobolectricTestRunner.class)
public class UseCaseTest {
    private final UseCaseConfig cfg = new UseCaseConfig();
    private final DefaultConfigFactory factory = new DefaultConfigFactory();
    private MultiplexHandler calc;
    private CameraInternalInfo cam;
    private UseCase old;

    @Test
    public void attachState() {
        var state = new MultiplexHandler("cam0");
        // The attach-state map behind second, filled directly by the test.
        var map = (Map<String, UseCaseAttachInfo>) state.second;
        var sa = new SessionConfig();
        var sb = new SessionConfig();
        var cb = new UseCaseConfig();
        map.put("a", info(sa, cfg, true, true));
        map.put("b", info(sb, cb, true, false));
        map.put("c", info(new SessionConfig(), new UseCaseConfig(), false, false));
        assertTrue(state.isUseCaseAttached("a"));
        assertFalse(state.isUseCaseAttached("c") || state.isUseCaseAttached("x"));
        // Only a is both attached and active. getAllUseCases returns the attached a and b and
        // leaves out the unattached c.
        assertEquals(List.of(sa), state.getActiveAndAttachedUseCases().configs);
        assertEquals(List.of(sa, sb), state.getAllUseCases().configs);
        assertEquals(List.of(sa, sb), new ArrayList<>(state.getAttachedSessionConfigs()));
        assertEquals(List.of(cfg, cb), new ArrayList<>(state.getAttachedUseCaseConfigs()));
        // Both returned views reject changes.
        assertThrows(UnsupportedOperationException.class, () -> state.getAttachedSessionConfigs().clear());
        assertThrows(UnsupportedOperationException.class, () -> state.getAttachedUseCaseConfigs().clear());
        var replaced = new SessionConfig();
        var spec = new StreamSpec(null, null, null);
        state.replaceAttachedState("a", replaced, cfg, spec, List.of());
        state.replaceAttachedState("x", replaced, cfg, spec, List.of());
        assertEquals(List.of(replaced), state.getActiveAndAttachedUseCases().configs);
        // Replacing an unknown id adds no entry, so the map still holds a, b and c.
        assertEquals(3, map.size());
    }

    private static UseCaseAttachInfo info(SessionConfig session, UseCaseConfig config, boolean attached, boolean active) {
        var info = new UseCaseAttachInfo(session, config, null, List.of());
        // e marks the use case attached and f marks it active.
        info.e = attached;
        info.f = active;
        return info;
    }

    @Test
    public void streamSpecs() {
        setUpSpecs("0");
        var kept = resolve();
        // With no new use cases, the maximum rate stays Integer.MAX_VALUE and old keeps its
        // existing spec object.
        assertEquals(Integer.MAX_VALUE, kept.maxFps);
        assertSame(old.i, kept.specs.get(old));
        var added = new UseCase("VIDEO_CAPTURE", cfg);
        var result = resolve(added);
        assertEquals(30, result.maxFps);
        var spec = (StreamSpec) result.specs.get(added);
        // The new use case gets 1920x1080 from the camera's format-35 sizes. 8000x6000 lies above
        // the combination's 4000x3000 maximum and is not chosen.
        assertEquals(new Size(1920, 1080), spec.resolution);
        assertNotSame(old.i, result.specs.get(old));
        // The old use case gets a new spec object but keeps its attached 640x480 resolution.
        assertEquals(old.size, ((StreamSpec) result.specs.get(old)).resolution);
    }

    @Test
    public void streamSpecErrors() {
        setUpSpecs("1");
        assertEquals("No such camera id in supported combination list: 0", error());
        old.size = null;
        assertEquals("Attached surface resolution cannot be null for already attached use cases.", error());
        old.i = null;
        // The camera id is missing throughout, yet each null takes precedence. A null spec is
        // reported before a null size, and both are reported before the id lookup.
        assertEquals("Attached stream spec cannot be null for already attached use cases.", error());
    }

    private void setUpSpecs(String knownId) {
        // Keys the config to format 35, the key under which the camera sizes and the combination's
        // maximum are stored.
        cfg.options.put("inputFormat", 35);
        var info = new CameraInfo("0");
        info.sensor = new Rect(0, 0, 4000, 3000);
        info.sizes.put(35, List.of(new Size(640, 480), new Size(8000, 6000), new Size(1920, 1080)));
        cam = new CameraInternalInfo(info);
        var combination = new SurfaceCombinations();
        combination.maxSizes.put(35, new Size(4000, 3000));
        combination.maxFps = 30;
        var manager = new SupportedCombinations();
        // knownId decides whether camera "0" appears in the combination list.
        manager.b.put(knownId, combination);
        calc = new MultiplexHandler(factory);
        calc.second = manager;
        old = new UseCase("PREVIEW", cfg);
        old.i = new StreamSpec(new Size(640, 480), null, null);
        old.size = new Size(640, 480);
    }

    private String error() {
        return assertThrows(IllegalArgumentException.class, () -> resolve()).getMessage();
    }

    private StreamSpecResult resolve(UseCase... added) {
        return calc.resolveStreamSpecs(0, cam, new ArrayList<>(List.of(added)), new ArrayList<>(List.of(old)),
                (option, dflt) -> dflt, StreamSpec.h, false);
    }

    @Test
    public void imageReader() {
        var reader = new K1_2();
        var proxy = new MultiplexHandler(reader);
        var request = new CaptureListener();
        request.i = "tag";
        request.j = List.of(7);
        proxy.second = request;
        reader.frames.add(frame(5L, null));
        var tagged = proxy.k();
        // k() takes the oldest frame and attaches the request's tag, so "tag" maps to 7.
        assertEquals(7, ((CaptureFrameInfo) tagged.g()).result.tags.tags.get("tag"));
        reader.frames.add(frame(6L, null));
        // The next frame does not get the tag map and carries CaptureTags.b instead.
        assertSame(CaptureTags.b, ((CaptureFrameInfo) proxy.acquireLatestImage().g()).result.tags);
        // The queue is empty, so k() returns null.
        assertNull(proxy.k());
        var told = new ImageReaderProxy[1];
        proxy.i(source -> told[0] = source, Runnable::run);
        reader.onFrame(frame(7L, null));
        // The direct executor runs the listener inside onFrame, and it receives the proxy, not the
        // reader.
        assertSame(proxy, told[0]);
        proxy.close();
        assertTrue(reader.closed);
    }

    /**
     * With a null list, closing a frame throws. imageReader never leaves an older frame for
     * acquireLatestImage to close.
     */
    static ImageFrame frame(long timestamp, List<Object> closed) {
        return new ImageFrame() {
            public int getWidth() { return 1; }
            public int getHeight() { return 1; }
            public image.FrameInfo g() { return () -> timestamp; }
            public void close() { closed.add(this); }
        };
    }

    @Test
    public void quirks() {
        var tint = new PreviewGreenTintQuirk();
        DeviceQuirks.a.all.add(tint);
        var holder = new MultiplexHandler(29);
        DeviceQuirks.a.all.clear();
        assertNull(holder.first);
        // The quirk is captured at construction, so clearing the global list afterwards does not
        // remove it. Clearing it also keeps the list empty for other tests.
        assertSame(tint, holder.second);
    }
}
