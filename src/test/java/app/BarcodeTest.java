/*
 * Tests the scanner's Android-side pieces: reading a raw ScanRecord through TargetAdapter,
 * building contact and event tuples, pushing payloads through BarcodeStream, answering the
 * scanner's pending reply, and encoding start results or errors. Each DispatchTask is built with a
 * numeric kind and run directly, so every assertion checks what that kind does with its two
 * arguments. Rec collects whatever it receives, in order.
 */
package app;

import static org.junit.Assert.*;

import android.graphics.*;
import app.bridge.TargetAdapter;
import app.core.MultiplexHandler;
import app.dispatch.DispatchTask;
import channel.ScanResult;
import config.StartParameters;
import info.*;
import java.util.*;
import menuview.Tuple;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import scandata.*;
import scanner.*;
import timing.TimeValue;

/**
 * Point and Rect need Robolectric's Android classes to work on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {
    /**
     * Sets type 256, two corner points, a segment, a link value, an issuing country and an empty
     * size record; every other sub-record stays null.
     */
    private static ScanRecord record() {
        var r = new ScanRecord();
        r.type = 256;
        r.label = "raw";
        // The points span x from 3 to 10 and y from 2 to 7, so the expected bounds are Rect(3, 2,
        // 10, 7).
        r.points = new Point[]{new Point(3, 7), new Point(10, 2)};
        r.segment = new SegmentRecord();
        r.segment.name = "n";
        r.segment.value = "v";
        r.url = new UrlRecord();
        r.url.value = "w";
        r.metadataInfo = new MetadataRecord();
        r.metadataInfo.issuingCountry = "US";
        r.sizeInfo = new SizeRecord();
        return r;
    }

    @Test
    public void readsScannedCode() {
        var code = new TargetAdapter(record(), 3);
        var s = code.getSegment();
        // The segment gets tag 2 and the link gets tag 3, and the size record, never filled, reads
        // width 0.0.
        assertEquals("n 2 v 3 w US 0.0", s.name + " " + s.tag + " " + s.value + " " + code.getUrl().tag + " " + code.getUrl().value + " "
                + code.getMetadataInfo().issuingCountry + " " + code.getSizeInfo().width);
        assertEquals(new Rect(3, 2, 10, 7), code.getBounds());
        // Sub-records left unset come back as null rather than as empty values.
        assertEquals("null null null null", code.getCodecInfo() + " " + code.getDimension() + " " + code.getVideoInfo() + " " + code.getRequestInfo());
        var empty = new TargetAdapter(new ScanRecord(), 3);
        // A record with no points gives null bounds rather than an empty rectangle.
        assertEquals("null null null", empty.getBounds() + " " + empty.getSegment() + " " + empty.getTrackInfo());
    }

    @Test
    public void buildsContactAndEventTuples() {
        var r = new ScanRecord();
        var t = r.trackInfo = new TrackRecord();
        t.name = new NameRecord();
        t.name.first = "Ann";
        t.organization = "Org";
        // The null dimension is dropped, so only one of the two entries reaches the tuple.
        t.dimensions = new DimensionRecord[]{new DimensionRecord(), null};
        t.dimensions[0].value = "555";
        t.urls = new String[]{"u"};
        t.entries = new ListRecord[]{new ListRecord()};
        t.entries[0].type = 2;
        r.requestInfo = new RequestRecord();
        r.requestInfo.start = new TimeRecord();
        r.requestInfo.start.raw = "2024";
        var code = new TargetAdapter(r, 3);
        Tuple c = code.getTrackInfo();
        var dims = (List<?>) c.d;
        var lists = (List<?>) c.g;
        // The contact tuple, tag 12, holds a name tuple tagged 13 in a, the organization in b, a
        // null title in c, the dimensions in d, an empty list in e for the unset videos, the urls
        // in f and the list entries in g.
        assertEquals("12 13 Ann Org null 1 555 [] [u] 1 2", c.tag + " " + ((Tuple) c.a).tag + " " + ((Tuple) c.a).d + " " + c.b + " " + c.c + " "
                + dims.size() + " " + ((Dimension) dims.get(0)).value + " " + c.e + " " + c.f + " " + lists.size() + " " + ((ListInfo) lists.get(0)).type);
        Tuple e = code.getRequestInfo();
        // The event tuple, tag 11, carries the start time in f as a TimeValue tagged 3, and g is
        // null.
        assertEquals("11 2024 3 null", e.tag + " " + ((TimeValue) e.f).raw + " " + ((TimeValue) e.f).tag + " " + e.g);
    }

    @Test
    public void streamSendsPayloadOnlyWithSink() {
        var stream = new BarcodeStream();
        var scan = new ScanResult(new TargetAdapter(record(), 3));
        // Runs before any sink is set, so nothing is sent and nothing fails.
        new DispatchTask(20, stream, scan).run();
        var sink = new Rec();
        stream.sink = sink;
        new DispatchTask(20, stream, scan).run();
        var payload = (Map<?, ?>) sink.get(0);
        assertEquals(Map.of("left", 3, "top", 2, "right", 10, "bottom", 7), payload.get("bounds"));
        assertEquals(Map.of("name", "n", "tag", 2, "value", "v"), payload.get("segment"));
        // Only the second run reached the sink, so it holds one payload, and the unset codec info
        // is sent as null.
        assertEquals("1 256 null", sink.size() + " " + payload.get("type") + " " + payload.get("codecInfo"));
    }

    @Test
    public void scannerAnswersPendingReplyOnce() {
        var scanner = new BarcodeScanner();
        var reply = new Rec();
        scanner.pendingResult = reply;
        // Kind 21 sends an error to the pending reply and clears it, so the kind 24 run that
        // follows finds no reply and sends nothing.
        new DispatchTask(21, scanner, "bad").run();
        new DispatchTask(24, scanner, List.of("c")).run();
        // Re-arming the reply lets the next barcode result reach it.
        scanner.pendingResult = reply;
        new DispatchTask(24, scanner, List.of("c")).run();
        // This late error arrives after the reply was answered and cleared, so it is dropped.
        new DispatchTask(21, scanner, "late").run();
        assertEquals("[err MOBILE_SCANNER_BARCODE_ERROR bad null, {name=barcode, data=[c]}]", reply.toString());
        assertNull(scanner.pendingResult);
    }

    @Test
    public void startRepliesParametersOrError() {
        var p = new StartParameters();
        p.width = 64;
        p.numberOfCameras = 2;
        var reply = new Rec();
        // Kind 22 encodes the start parameters as a map: width 64 becomes the double 64.0, and
        // unset fields appear as zero, false or null.
        new DispatchTask(22, reply, p).run();
        for (Exception e : new Exception[]{new AlreadyStartedException(), new CameraErrorException(), new NoCameraException(), new RuntimeException()}) {
            // Each known exception maps to its own error code and message, and any other exception
            // falls back to the generic error.
            new DispatchTask(23, e, reply).run();
        }
        assertEquals("[{textureId=0, size={width=64.0, height=0.0}, naturalDeviceOrientation=null, handlesCropAndRotation=false,"
                + " sensorOrientation=0, currentTorchState=0, numberOfCameras=2, cameraDirection=null},"
                + " err MOBILE_SCANNER_ALREADY_STARTED_ERROR The scanner was already started. null,"
                + " err MOBILE_SCANNER_CAMERA_ERROR An error occurred when opening the camera. null,"
                + " err MOBILE_SCANNER_NO_CAMERA_ERROR No cameras available. null,"
                + " err MOBILE_SCANNER_GENERIC_ERROR An unknown error occurred. null]", reply.toString());
    }
}
