package app;

import static org.junit.Assert.*;

import E.*;
import J.*;
import L.b_2;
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
import y.F0_2;

@RunWith(RobolectricTestRunner.class)
public class UseCaseTest {
    private final l1_2 cfg = new l1_2();
    private final X_2 factory = new X_2();
    private MultiplexHandler calc;
    private d_2 cam;
    private F0_2 old;

    @Test
    public void attachState() {
        var state = new MultiplexHandler("cam0");
        Map<String, i1_2> map = (Map<String, i1_2>) state.second;
        var sa = new U0_2();
        var sb = new U0_2();
        l1_2 cb = new l1_2();
        map.put("a", info(sa, cfg, true, true));
        map.put("b", info(sb, cb, true, false));
        map.put("c", info(new U0_2(), new l1_2(), false, false));
        assertTrue(state.isUseCaseAttached("a"));
        assertFalse(state.isUseCaseAttached("c") || state.isUseCaseAttached("x"));
        assertEquals(List.of(sa), state.getActiveAndAttachedUseCases().configs);
        assertEquals(List.of(sa, sb), state.getAllUseCases().configs);
        assertEquals(List.of(sa, sb), new ArrayList<>(state.getAttachedSessionConfigs()));
        assertEquals(List.of(cfg, cb), new ArrayList<>(state.getAttachedUseCaseConfigs()));
        assertThrows(UnsupportedOperationException.class, () -> state.getAttachedSessionConfigs().clear());
        assertThrows(UnsupportedOperationException.class, () -> state.getAttachedUseCaseConfigs().clear());
        var replaced = new U0_2();
        o_2 spec = new o_2(null, null, null);
        state.replaceAttachedState("a", replaced, cfg, spec, List.of());
        state.replaceAttachedState("x", replaced, cfg, spec, List.of());
        assertEquals(List.of(replaced), state.getActiveAndAttachedUseCases().configs);
        assertEquals(3, map.size());
    }

    private static i1_2 info(U0_2 session, l1_2 config, boolean attached, boolean active) {
        i1_2 info = new i1_2(session, config, null, List.of());
        info.e = attached;
        info.f = active;
        return info;
    }

    @Test
    public void streamSpecs() {
        setUpSpecs("0");
        k_2 kept = resolve();
        assertEquals(Integer.MAX_VALUE, kept.maxFps);
        assertSame(old.i, kept.specs.get(old));
        var added = new F0_2("VIDEO_CAPTURE", cfg);
        k_2 result = resolve(added);
        assertEquals(30, result.maxFps);
        o_2 spec = (o_2) result.specs.get(added);
        assertEquals(new Size(1920, 1080), spec.resolution);
        assertNotSame(old.i, result.specs.get(old));
        assertEquals(old.size, ((o_2) result.specs.get(old)).resolution);
    }

    @Test
    public void streamSpecErrors() {
        setUpSpecs("1");
        assertEquals("No such camera id in supported combination list: 0", error());
        old.size = null;
        assertEquals("Attached surface resolution cannot be null for already attached use cases.", error());
        old.i = null;
        assertEquals("Attached stream spec cannot be null for already attached use cases.", error());
    }

    private void setUpSpecs(String knownId) {
        cfg.options.put("inputFormat", 35);
        var info = new CameraInfo("0");
        info.sensor = new Rect(0, 0, 4000, 3000);
        info.sizes.put(35, List.of(new Size(640, 480), new Size(8000, 6000), new Size(1920, 1080)));
        cam = new d_2(info);
        var combination = new C0_2();
        combination.maxSizes.put(35, new Size(4000, 3000));
        combination.maxFps = 30;
        var manager = new T_2();
        manager.b.put(knownId, combination);
        calc = new MultiplexHandler(factory);
        calc.second = manager;
        old = new F0_2("PREVIEW", cfg);
        old.i = new o_2(new Size(640, 480), null, null);
        old.size = new Size(640, 480);
    }

    private String error() {
        return assertThrows(IllegalArgumentException.class, () -> resolve()).getMessage();
    }

    private k_2 resolve(F0_2... added) {
        return calc.resolveStreamSpecs(0, cam, new ArrayList<>(List.of(added)), new ArrayList<>(List.of(old)),
                (option, dflt) -> dflt, o_2.h, false);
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
        ImageFrame tagged = proxy.k();
        assertEquals(7, ((c_2) tagged.g()).result.tags.tags.get("tag"));
        reader.frames.add(frame(6L, null));
        assertSame(f1_2.b, ((c_2) proxy.acquireLatestImage().g()).result.tags);
        assertNull(proxy.k());
        t0[] told = new t0[1];
        proxy.i(source -> told[0] = source, Runnable::run);
        reader.onFrame(frame(7L, null));
        assertSame(proxy, told[0]);
        proxy.close();
        assertTrue(reader.closed);
    }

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
        b_2.a.all.add(tint);
        var holder = new MultiplexHandler(29);
        b_2.a.all.clear();
        assertNull(holder.first);
        assertSame(tint, holder.second);
    }
}
