/*
 * Lets one object serve many callback and accessor interfaces: each instance carries an integer
 * kind and a target object, and each method casts target to the one type it needs, so an instance
 * works only with the methods that match its target. The scan accessors copy fields of a
 * ScanRecord into value objects and return null when a sub-record is absent. Text input starts in
 * onMethodCall, which decodes channel arguments and forwards them to a second adapter stored as
 * the binding's delegate, whose target holds the input state. onResult and onError route by kind
 * to a Completer, an encoder or a capture session; other methods cover codec adapter choice, image
 * support, pointer icons, insets, storage and merging prepared periods.
 */
package app.bridge;

import scandata.CodecRecord;
import scandata.DimensionRecord;
import scandata.ListRecord;
import scandata.Maps;
import scandata.MetadataRecord;
import scandata.NameRecord;
import scandata.RequestRecord;
import scandata.ScanRecord;
import scandata.SegmentRecord;
import scandata.SizeRecord;
import scandata.TimeRecord;
import scandata.TrackRecord;
import scandata.UrlRecord;
import scandata.VideoRecord;

import camlog.CamLog;

import hostview.HostView;
import hostview.LookupMap;

import video.EncoderSession;
import video.OutputOptions;

import futures.Completer;
import async.Completions;

import media.FormatInfo;
import media.MimeKinds;
import media.TrackSet;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.StatFs;
import android.view.PointerIcon;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.crypto.tink.internal.r_2;

import io.flutter.plugin.editing.e;
import io.flutter.plugin.editing.f_2;
import io.flutter.plugin.editing.h;
import io.flutter.plugin.editing.i_2;
import io.flutter.plugins.videoplayer.p_2;
import io.flutter.view.w_2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import menuview.MenuController;
import menuview.MenuHook;
import menuview.Tuple;

import menumodel.MenuCallback;
import menumodel.MenuModel;
import menumodel.NestedMenu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import capture.SessionHolder;

import source.LoadCallback;
import source.Loadable;
import source.TrackArray;

import core.CameraResult;
import core.CanceledError;
import core.SessionRequest;

import insets.InsetsData;
import insets.InsetsImpl;
import insets.InsetsListener;
import insets.ViewFields;

import channel.CallHandler;
import channel.CallResult;
import channel.Channel;
import channel.Codecs;
import channel.IncomingCall;

import futures.ResultCallback;
import scan.ScanSource;
import lifecycle.Releasable;
import supplier.Source;
import provision.Factory;

import codec.AdapterFactory;
import codec.CodecAdapter;

import segment.Segment;

import util.MediaLog;
import util.Platform;

import asyncadapter.AsyncFactory;
import syncadapter.SyncFactory;
import renderer.Capabilities;
import encoder.EncoderCore;
import nulls.Nulls;
import plugins.ChannelBinding;
import processtext.TextProcessor;
import inputs.InputTarget;
import codecinfo.CodecInfo;

import info.Dimension;
import info.ListInfo;
import info.MetadataInfo;
import info.SizeInfo;
import info.VideoInfo;

import period.ChildPeriod;
import period.MergedPeriod;

import layout.CoordinatorParams;
import timing.TimeValue;
import storage.EventDatabase;
import autofill.AutofillSpec;
import messaging.MessengerHost;
import handlers.CallDispatcher;

/**
 * Shared callback implementation; {@code kind} selects which role an instance plays and
 * {@code target} holds the object that role works on.
 */
public final class TargetAdapter implements CallHandler, ResultCallback, ScanSource, Releasable, w_2, MenuCallback, MenuHook, InsetsListener, LoadCallback, Source, AdapterFactory, Factory {
    /**
     * Read only by the switches in onResult, onError, onMethodCall and get; every other method
     * ignores it and relies on target alone.
     */
    public final int kind;
    /**
     * Cast to a different type in almost every method, so calling a method whose cast does not
     * match the stored object throws ClassCastException.
     */
    public Object target;

    public TargetAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Segment getSegment() {
        SegmentRecord record = ((ScanRecord) target).segment;
        if (record != null) {
            // The constant 2 sets this segment apart from the one getUrl builds with 3 from the
            // same kind of record.
            return new Segment(record.name, 2, record.value);
        }
        return null;
    }

    /**
     * Chooses between the async and sync factories by SDK level. Below M it always uses the sync
     * path. From S it always uses the async path. From P up to S it uses the async path only when
     * the Context target reports the named system feature. For example, sdkInt 30 with the feature
     * takes the async path, sdkInt 30 without it takes the sync path, and sdkInt 22 takes the sync
     * path.
     */
    @Override
    public final CodecAdapter createCodecAdapter(r_2 request) throws IOException {
        int sdkInt = Platform.sdkInt;
        if (sdkInt >= Build.VERSION_CODES.M) {
            boolean useAsync = sdkInt >= Build.VERSION_CODES.S;
            if (!useAsync) {
                // The target must be a Context for the feature check; a null context simply falls
                // back to the sync path.
                Context context = (Context) target;
                if (context != null && sdkInt >= Build.VERSION_CODES.P && context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
                    useAsync = true;
                } else {
                    useAsync = false;
                }
            }
            if (useAsync) {
                // The track type comes from the MIME type of the FormatInfo held in the request's
                // c field. The same value is logged and then handed to the async factory.
                int trackType = MimeKinds.trackTypeOf(((FormatInfo) request.c).mimeType);
                MediaLog.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Platform.trackTypeName(trackType));
                return new AsyncFactory(trackType).createCodecAdapter(request);
            }
        }
        return new SyncFactory().createCodecAdapter(request);
    }

    /**
     * Expects transform to be a 16-entry 4x4 matrix in which indices 12 and 13 hold the x and y
     * translation and index 15 holds the w term. The bounds array is seeded with the transformed
     * origin. The other three corners are then passed to the tracker together with the matrix, the
     * affine flag and the shared bounds array. The result is stored on the plugin as a pixel Rect.
     */
    public final void updateEditableSize(double width, double height, double[] transform) {
        i_2 plugin = (i_2) this.target;
        plugin.getClass();
        double[] bounds = new double[4];
        // The matrix counts as affine only when entries 3 and 7 are zero and entry 15 is exactly
        // 1.
        boolean affine = transform[3] == 0.0d && transform[7] == 0.0d && transform[15] == 1.0d;
        double translateX = transform[12];
        double scale = transform[15];
        // Bounds layout is [left, right, top, bottom], matching how the Rect is built below. With
        // a translation of (10, 20) and w of 1 the array starts as {10, 10, 20, 20}.
        bounds[0] = translateX / scale;
        bounds[1] = translateX / scale;
        bounds[2] = transform[13] / scale;
        bounds[3] = transform[13] / scale;
        K1_2 tracker = new K1_2();
        tracker.w = affine;
        tracker.x = transform;
        tracker.y = bounds;
        tracker.h(width, 0.0d);
        tracker.h(width, height);
        tracker.h(0.0d, height);
        // Converts logical units to pixels using the host view's display density.
        float density = plugin.a.getContext().getResources().getDisplayMetrics().density;
        // Left and top are truncated while right and bottom are rounded up, so the rect covers
        // partial pixels. For example, bounds {10.2, 50.3, 20, 40} at density 2 give Rect(20, 40,
        // 101, 80).
        plugin.m = new Rect((int) (bounds[0] * density), (int) (bounds[2] * density), (int) Math.ceil(bounds[1] * density), (int) Math.ceil(bounds[3] * density));
    }

    /**
     * Decides whether the input method must restart before it stores the new state. The check runs
     * only when no restart is already pending (plugin.i is false) and the previous state had a
     * non-empty composing range. The state is then stored and passed to plugin.h_2.f, and any
     * pending restart is done on the host view before the flag is cleared.
     */
    public final void setEditingState(EditingState state) {
        i_2 plugin = (i_2) this.target;
        HostView hostView = plugin.a;
        if (!plugin.i) {
            EditingState previous = plugin.o;
            if (previous != null) {
                int start = previous.composingStart;
                // A negative composing start or an empty range (end not above start) skips the
                // comparison, which leaves plugin.i unchanged.
                if (start >= 0) {
                    int end = previous.composingEnd;
                    if (end > start) {
                        int length = end - start;
                        // A restart is needed unless the composing text is unchanged.
                        boolean changed = true;
                        // Ranges of different lengths keep changed true. Equal lengths are
                        // compared character by character. For example, previous "hello" composing
                        // 0..5 against new "hello world" composing 0..5 matches, so no restart;
                        // the same previous state against a new composing range 0..3 forces a
                        // restart.
                        if (length == state.composingEnd - state.composingStart) {
                            int index = 0;
                            while (true) {
                                if (index >= length) {
                                    changed = false;
                                    break;
                                }
                                if (previous.text.charAt(index + start) != state.text.charAt(state.composingStart + index)) {
                                    break;
                                }
                                index++;
                            }
                        }
                        plugin.i = changed;
                    }
                }
            }
        }
        plugin.o = state;
        plugin.h_2.f(state);
        InputMethodManager inputMethodManager = plugin.b;
        // The flag can also be set to true by setInputClient, so a client switch causes a restart
        // on the next editing state even if the text matches.
        if (plugin.i) {
            inputMethodManager.restartInput(hostView);
            plugin.i = false;
        }
    }

    /**
     * With a virtual display, the host view takes focus and the input method restarts at once,
     * with the restart flag cleared. Otherwise only the input target is recorded and plugin.j is
     * cleared, without any restart.
     */
    public final void setVirtualDisplayFocus(int platformViewId, boolean usesVirtualDisplay) {
        i_2 plugin = (i_2) this.target;
        if (usesVirtualDisplay) {
            View view = plugin.a;
            view.requestFocus();
            plugin.e = new InputTarget(h.VIRTUAL_DISPLAY_PLATFORM_VIEW, platformViewId);
            plugin.b.restartInput(view);
            plugin.i = false;
            return;
        }
        plugin.getClass();
        plugin.e = new InputTarget(h.PHYSICAL_DISPLAY_PLATFORM_VIEW, platformViewId);
        plugin.j = null;
    }

    @Override
    public final CodecInfo getCodecInfo() {
        CodecRecord record = ((ScanRecord) this.target).codecInfo;
        if (record != null) {
            return new CodecInfo(record.name, record.type, record.value);
        }
        return null;
    }

    /**
     * Returns a capability value whose first argument depends only on the MIME type and SDK level.
     * A null or non-image type gives 0, and the always-supported image types give 4. HEIC/HEIF
     * give 4 from O and 1 before it, and AVIF gives 4 from UPSIDE_DOWN_CAKE and 1 before it. Any
     * other image type gives 1. For example, "image/avif" on API 33 yields create(1, 0, 0, 0).
     */
    public final int getImageSupport(FormatInfo format) {
        String mimeType = format.mimeType;
        if (mimeType != null && MimeKinds.isImage(mimeType)) {
            int sdkInt = Platform.sdkInt;
            switch (mimeType) {
                case "image/avif":
                    if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        return Capabilities.create(4, 0, 0, 0);
                    }
                    return Capabilities.create(1, 0, 0, 0);
                case "image/heic":
                case "image/heif":
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        return Capabilities.create(4, 0, 0, 0);
                    }
                    return Capabilities.create(1, 0, 0, 0);
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    return Capabilities.create(4, 0, 0, 0);
                default:
                    return Capabilities.create(1, 0, 0, 0);
            }
        }
        return Capabilities.create(0, 0, 0, 0);
    }

    /**
     * Builds a nested Tuple from the track record: an optional name tuple, then lists of
     * dimensions, videos, URLs and entries. Null elements inside the arrays are skipped, and an
     * absent array becomes an empty list rather than null.
     */
    @Override
    public final Tuple getTrackInfo() {
        Tuple nameTuple;
        TrackRecord record = ((ScanRecord) this.target).trackInfo;
        if (record == null) {
            return null;
        }
        NameRecord name = record.name;
        if (name != null) {
            nameTuple = new Tuple(name.formatted, name.pronunciation, name.prefix, name.first, name.middle, name.last, name.suffix, 13);
        } else {
            nameTuple = null;
        }
        ArrayList dimensions = new ArrayList();
        DimensionRecord[] dimensionRecords = record.dimensions;
        if (dimensionRecords != null) {
            for (int index = 0; index < dimensionRecords.length; index++) {
                DimensionRecord dimension = dimensionRecords[index];
                if (dimension != null) {
                    dimensions.add(new Dimension(dimension.value, dimension.type));
                }
            }
        }
        ArrayList videos = new ArrayList();
        VideoRecord[] videoRecords = record.videos;
        if (videoRecords != null) {
            for (int index = 0; index < videoRecords.length; index++) {
                VideoRecord video = videoRecords[index];
                if (video != null) {
                    videos.add(new VideoInfo(video.value, video.type, video.detail, video.note));
                }
            }
        }
        String[] urls = record.urls;
        // Arrays.asList yields a fixed-size list backed by the record's array, unlike the other
        // lists here, which are freshly built ArrayLists.
        List urlList = urls != null ? Arrays.asList(urls) : new ArrayList();
        ArrayList entries = new ArrayList();
        ListRecord[] listRecords = record.entries;
        if (listRecords != null) {
            for (int index = 0; index < listRecords.length; index++) {
                ListRecord entry = listRecords[index];
                if (entry != null) {
                    entries.add(new ListInfo(entry.type, entry.lines));
                }
            }
        }
        return new Tuple(nameTuple, record.organization, record.title, dimensions, videos, urlList, entries, 12);
    }

    /**
     * Kind 8 completes its Completer with null and ignores the result. Kind 9 passes the result
     * through as a CameraResult. Kind 5 and all other kinds do nothing.
     */
    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 5:
                return;
            case 8:
                Completions.complete(null, (Completer) this.target);
                return;
            case 9:
                Completions.complete((CameraResult) result, (Completer) this.target);
                return;
            default:
                return;
        }
    }

    /**
     * When the closed menu is a NestedMenu, its parent's root menu is closed first with false. The
     * close is then forwarded to the controller's callback if one is set.
     */
    @Override
    public final void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof NestedMenu) {
            ((NestedMenu) menu).parentMenu.getRootMenu().close(false);
        }
        MenuCallback callback = ((MenuController) this.target).callback;
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    /**
     * Routing depends on kind. Kind 5 logs the error and aborts the encoder session, and kind 8
     * fails the Completer. Kind 9 treats a CanceledError as a normal completion with null. Kind 13
     * reports to the EncoderCore held in a ValueHolder, using code 1 for MediaCodec.CodecException
     * and 0 for anything else. Every other kind treats the target as a SessionHolder.
     */
    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 5:
                CamLog.warn("VideoEncoderSession", "VideoEncoder configuration failed.", error);
                ((EncoderSession) this.target).abort();
                return;
            case 8:
                Completions.fail(error, (Completer) this.target);
                return;
            case 9:
                if (error instanceof CanceledError) {
                    Completions.complete(null, (Completer) this.target);
                    return;
                } else {
                    Completions.fail(error, (Completer) this.target);
                    return;
                }
            case 13:
                ValueHolder holder = (ValueHolder) this.target;
                if (error instanceof MediaCodec.CodecException) {
                    EncoderCore encoder = (EncoderCore) holder.value;
                    Throwable codecError = (MediaCodec.CodecException) error;
                    encoder.getClass();
                    encoder.reportError(1, codecError.getMessage(), codecError);
                } else {
                    ((EncoderCore) holder.value).reportError(0, error.getMessage(), error);
                }
                return;
            default:
                SessionHolder session = (SessionHolder) this.target;
                // The opener is cancelled under the session lock on every error. The session is
                // finished only when its state ordinal is 4, 5 or 6 and the error is not a
                // CancellationException, so a cancellation leaves the session state untouched.
                synchronized (session.lock) {
                    session.opener.cancel();
                    int ordinal = session.state.ordinal();
                    if ((ordinal == 4 || ordinal == 5 || ordinal == 6) && !(error instanceof CancellationException)) {
                        CamLog.warn("CaptureSession", "Opening session with fail " + session.state, error);
                        session.finish();
                    }
                }
                return;
        }
    }

    @Override
    public final int getType() {
        return ((ScanRecord) this.target).type;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final Dimension getDimension() {
        DimensionRecord record = ((ScanRecord) this.target).dimension;
        if (record != null) {
            return new Dimension(record.value, record.type);
        }
        return null;
    }

    /**
     * Forwards the MergedPeriod itself to its callback rather than the loadable that reported the
     * change.
     */
    @Override
    public final void onChanged(Loadable loadable) {
        MergedPeriod period = (MergedPeriod) this.target;
        period.callback.onChanged(period);
    }

    /**
     * Kind 7 returns the stored object as is. Every other kind expects target to be another
     * TargetAdapter whose own target is a Context, and builds a new EventDatabase on each call.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 7:
                return this.target;
            default:
                Context context = (Context) ((TargetAdapter) this.target).target;
                int version = Integer.valueOf(EventDatabase.schemaVersion);
                return new EventDatabase(version, context, "com.google.android.datatransport.events");
        }
    }

    @Override
    public final Segment getUrl() {
        UrlRecord record = ((ScanRecord) this.target).url;
        if (record != null) {
            return new Segment(record.name, 3, record.value);
        }
        return null;
    }

    @Override
    public final MetadataInfo getMetadataInfo() {
        MetadataRecord record = ((ScanRecord) this.target).metadataInfo;
        if (record == null) {
            return null;
        }
        return new MetadataInfo(record.documentType, record.firstName, record.middleName, record.lastName, record.gender, record.addressStreet, record.addressCity, record.addressState, record.addressZip, record.licenseNumber, record.issueDate, record.expiryDate, record.birthDate, record.issuingCountry);
    }

    /**
     * The root menu is never handled here, and any other menu is cast to NestedMenu before the
     * controller's callback is consulted. Without a callback the answer is false.
     */
    @Override
    public final boolean shouldHandleMenu(MenuModel menu) {
        MenuController controller = (MenuController) this.target;
        if (menu == controller.rootMenu) {
            return false;
        }
        ((NestedMenu) menu).item.getClass();
        controller.getClass();
        MenuCallback callback = controller.callback;
        if (callback != null) {
            return callback.shouldHandleMenu(menu);
        }
        return false;
    }

    @Override
    public final String getLabel() {
        return ((ScanRecord) this.target).label;
    }

    /**
     * Maps a cursor name to a system pointer icon type and applies it to the bound host view. The
     * name-to-type table is built on first use and kept in the static
     * ChannelBinding.systemCursors, so later calls reuse it. Several names share a type; for
     * example, resizeColumn, resizeLeft, resizeLeftRight and resizeRight all map to 1014.
     */
    public final void setPointerIcon(String cursorName) {
        ChannelBinding binding = (ChannelBinding) this.target;
        HostView view = (HostView) binding.view;
        LookupMap cursors = ChannelBinding.systemCursors;
        // The fallback is the same boxed value stored for "basic", so unknown names get the same
        // icon as "basic".
        Integer fallback = 1000;
        if (cursors == null) {
            LookupMap created = new LookupMap(0);
            created.put("alias", 1010);
            created.put("allScroll", 1013);
            created.put("basic", fallback);
            created.put("cell", 1006);
            created.put("click", 1002);
            created.put("contextMenu", 1001);
            created.put("copy", 1011);
            created.put("forbidden", 1012);
            created.put("grab", 1020);
            created.put("grabbing", 1021);
            created.put("help", 1003);
            created.put("move", 1013);
            created.put("none", 0);
            created.put("noDrop", 1012);
            created.put("precise", 1007);
            created.put("text", 1008);
            created.put("resizeColumn", 1014);
            created.put("resizeDown", 1015);
            created.put("resizeDownLeft", 1016);
            created.put("resizeDownRight", 1017);
            created.put("resizeLeft", 1014);
            created.put("resizeLeftRight", 1014);
            created.put("resizeRight", 1014);
            created.put("resizeRow", 1015);
            created.put("resizeUp", 1015);
            created.put("resizeUpDown", 1015);
            created.put("resizeUpLeft", 1017);
            created.put("resizeUpRight", 1016);
            created.put("resizeUpLeftDownRight", 1017);
            created.put("resizeUpRightDownLeft", 1016);
            created.put("verticalText", 1009);
            created.put("wait", 1004);
            created.put("zoomIn", 1018);
            created.put("zoomOut", 1019);
            ChannelBinding.systemCursors = created;
        }
        // A lookup of "zoomIn" yields 1018. An unlisted name such as "spin" yields the fallback
        // 1000.
        int iconType = ((Integer) ChannelBinding.systemCursors.getOrDefault(cursorName, fallback)).intValue();
        view.setPointerIcon(PointerIcon.getSystemIcon(((HostView) binding.view).getContext(), iconType));
    }

    /**
     * Returns the smallest axis-aligned rectangle that holds every point, or null when the record
     * has no points. For example, points (3,7), (10,2) and (5,9) give Rect(3, 2, 10, 9). An empty
     * array leaves the starting extremes, giving Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE, MIN_VALUE).
     */
    @Override
    public final Rect getBounds() {
        ScanRecord record = (ScanRecord) this.target;
        if (record.points != null) {
            int minX = Integer.MAX_VALUE;
            int maxX = Integer.MIN_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxY = Integer.MIN_VALUE;
            for (Point point : record.points) {
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
                maxY = Math.max(maxY, point.y);
            }
            return new Rect(minX, minY, maxX, maxY);
        }
        return null;
    }

    @Override
    public final byte[] getData() {
        // Returns the record's array itself, so changes by the caller are visible through the
        // record.
        return ((ScanRecord) this.target).data;
    }

    /**
     * Closes the request before completing its done future, so anything waiting on that future
     * resumes only after close has returned.
     */
    @Override
    public final void release() {
        SessionRequest request = (SessionRequest) this.target;
        request.close();
        request.done.complete(null);
    }

    /**
     * Kind 0 serves process-text calls, kind 2 serves spell-check calls, and every other kind
     * serves text-input calls. In each branch a null delegate means the call returns without
     * sending any reply. Only the listed exception types become "error" replies; anything else
     * propagates to the caller.
     */
    @Override
    public final void onMethodCall(IncomingCall call, CallResult result) {
        switch (this.kind) {
            case 0:
                ChannelBinding processBinding = (ChannelBinding) this.target;
                if (((TextProcessor) processBinding.delegate) != null) {
                    String processMethod = call.method;
                    Object processArguments = call.arguments;
                    processMethod.getClass();
                    if (processMethod.equals("ProcessText.processTextAction")) {
                        try {
                            // Arguments are a list of two Strings followed by a Boolean; the reply
                            // object is handed on so the processor answers asynchronously.
                            ArrayList list = (ArrayList) processArguments;
                            ((TextProcessor) processBinding.delegate).processAction((String) list.get(0), (String) list.get(1), ((Boolean) list.get(2)).booleanValue(), (ReplySink) result);
                        } catch (IllegalStateException ex) {
                            ((ReplySink) result).error("error", ex.getMessage(), null);
                        }
                    } else if (processMethod.equals("ProcessText.queryTextActions")) {
                        try {
                            // The map of available actions is sent back as the success value.
                            HashMap actions = ((TextProcessor) processBinding.delegate).queryActions();
                            ((ReplySink) result).success(actions);
                        } catch (IllegalStateException ex) {
                            ((ReplySink) result).error("error", ex.getMessage(), null);
                        }
                    } else {
                        ((ReplySink) result).notImplemented();
                    }
                    return;
                }
                return;
            case 2:
                ValueHolder spellHolder = (ValueHolder) this.target;
                if (((f_2) spellHolder.value) != null) {
                    String spellMethod = call.method;
                    Object spellArguments = call.arguments;
                    spellMethod.getClass();
                    if (spellMethod.equals("SpellCheck.initiateSpellCheck")) {
                        try {
                            // Arguments are a list of two Strings; the reply object is passed to
                            // the spell checker, which answers through it.
                            ArrayList list = (ArrayList) spellArguments;
                            ((f_2) spellHolder.value).a((String) list.get(0), (String) list.get(1), (ReplySink) result);
                        } catch (IllegalStateException ex) {
                            ((ReplySink) result).error("error", ex.getMessage(), null);
                        }
                    } else {
                        ((ReplySink) result).notImplemented();
                    }
                    return;
                }
                return;
            default:
                ChannelBinding inputBinding = (ChannelBinding) this.target;
                if (((TargetAdapter) inputBinding.delegate) != null) {
                    String method = call.method;
                    method.getClass();
                    Object arguments = call.arguments;
                    // Each handled method ends with success(null) or, for a caught parse failure,
                    // an "error" reply carrying the exception message.
                    switch (method) {
                        case "TextInput.sendAppPrivateCommand":
                            try {
                                // Both "action" and "data" are required by getString, so a missing
                                // key becomes an error reply. An empty data string sends the
                                // command with a null bundle.
                                JSONObject commandJson = (JSONObject) arguments;
                                String action = commandJson.getString("action");
                                String data = commandJson.getString("data");
                                Bundle bundle = null;
                                if (data != null && !data.isEmpty()) {
                                    Bundle dataBundle = new Bundle();
                                    dataBundle.putString("data", data);
                                    bundle = dataBundle;
                                }
                                i_2 commandPlugin = (i_2) ((TargetAdapter) inputBinding.delegate).target;
                                commandPlugin.b.sendAppPrivateCommand(commandPlugin.a, action, bundle);
                                ((ReplySink) result).success(null);
                                return;
                            } catch (JSONException ex) {
                                ((ReplySink) result).error("error", ex.getMessage(), null);
                                return;
                            }
                        case "TextInput.setClient":
                            try {
                                // Arguments are a JSON array of the client id followed by the
                                // configuration object. Failures from InputConfiguration.fromJson
                                // surface as NoSuchFieldException and are answered as errors.
                                JSONArray clientArgs = (JSONArray) arguments;
                                int clientId = clientArgs.getInt(0);
                                ((TargetAdapter) inputBinding.delegate).setInputClient(clientId, InputConfiguration.fromJson(clientArgs.getJSONObject(1)));
                                ((ReplySink) result).success(null);
                                return;
                            } catch (JSONException | NoSuchFieldException ex) {
                                ((ReplySink) result).error("error", ex.getMessage(), null);
                                return;
                            }
                        case "TextInput.show":
                            i_2 showPlugin = (i_2) ((TargetAdapter) inputBinding.delegate).target;
                            View showView = showPlugin.a;
                            InputConfiguration configuration = showPlugin.f;
                            InputMethodManager inputMethodManager = showPlugin.b;
                            // When the configured input type kind is NONE, the keyboard is hidden
                            // after plugin.d() instead of being shown.
                            if (configuration != null && configuration.inputType.kind == InputKind.NONE) {
                                showPlugin.d();
                                inputMethodManager.hideSoftInputFromWindow(showView.getApplicationWindowToken(), 0);
                            } else {
                                showView.requestFocus();
                                inputMethodManager.showSoftInput(showView, 0);
                            }
                            ((ReplySink) result).success(null);
                            return;
                        case "TextInput.finishAutofillContext":
                            TargetAdapter finishAdapter = (TargetAdapter) inputBinding.delegate;
                            // True commits the autofill context and false cancels it. Below O, or
                            // without an AutofillManager, nothing happens, but the call still
                            // succeeds.
                            boolean shouldSave = ((Boolean) arguments).booleanValue();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                AutofillManager autofillManager = ((i_2) finishAdapter.target).c;
                                if (autofillManager != null) {
                                    if (shouldSave) {
                                        autofillManager.commit();
                                    } else {
                                        autofillManager.cancel();
                                    }
                                }
                            } else {
                                finishAdapter.getClass();
                            }
                            ((ReplySink) result).success(null);
                            return;
                        case "TextInput.clearClient":
                            i_2 clearPlugin = (i_2) ((TargetAdapter) inputBinding.delegate).target;
                            // Nothing is cleared while a virtual display platform view holds
                            // input, yet the call still replies with success.
                            if (((h) clearPlugin.e.type) != h.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
                                clearPlugin.h_2.e(clearPlugin);
                                clearPlugin.d();
                                clearPlugin.f = null;
                                clearPlugin.e(null);
                                clearPlugin.e = new InputTarget(h.NO_TARGET, 0);
                                if (((h) clearPlugin.e.type) == h.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
                                    clearPlugin.p = false;
                                }
                                clearPlugin.m = null;
                            }
                            ((ReplySink) result).success(null);
                            return;
                        case "TextInput.requestAutofill":
                            TargetAdapter autofillAdapter = (TargetAdapter) inputBinding.delegate;
                            i_2 autofillPlugin = (i_2) autofillAdapter.target;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Runs only from O and when both plugin.c and plugin.g are set.
                                // The caret rect plugin.m is moved into screen coordinates, and
                                // the uniqueId's hash serves as the virtual view id.
                                if (autofillPlugin.c != null && autofillPlugin.g != null) {
                                    String uniqueId = (String) autofillPlugin.f.autofill.uniqueId;
                                    int[] location = new int[2];
                                    autofillPlugin.a.getLocationOnScreen(location);
                                    Rect rect = new Rect(autofillPlugin.m);
                                    rect.offset(location[0], location[1]);
                                    autofillPlugin.c.notifyViewEntered(autofillPlugin.a, uniqueId.hashCode(), rect);
                                }
                            } else {
                                autofillPlugin.getClass();
                            }
                            ((ReplySink) result).success(null);
                            return;
                        case "TextInput.setPlatformViewClient":
                            try {
                                JSONObject clientJson = (JSONObject) arguments;
                                int platformViewId = clientJson.getInt("platformViewId");
                                // usesVirtualDisplay defaults to false when absent, which selects
                                // the physical-display path in setVirtualDisplayFocus.
                                boolean usesVirtualDisplay = clientJson.optBoolean("usesVirtualDisplay", false);
                                ((TargetAdapter) inputBinding.delegate).setVirtualDisplayFocus(platformViewId, usesVirtualDisplay);
                                ((ReplySink) result).success(null);
                                return;
                            } catch (JSONException ex) {
                                ((ReplySink) result).error("error", ex.getMessage(), null);
                                return;
                            }
                        case "TextInput.setEditableSizeAndTransform":
                            try {
                                JSONObject sizeJson = (JSONObject) arguments;
                                double width = sizeJson.getDouble("width");
                                double height = sizeJson.getDouble("height");
                                JSONArray transformJson = sizeJson.getJSONArray("transform");
                                // Exactly sixteen entries are read in order, so a shorter array
                                // throws JSONException and is answered as an error.
                                double[] transform = {transformJson.getDouble(0), transformJson.getDouble(1), transformJson.getDouble(2), transformJson.getDouble(3), transformJson.getDouble(4), transformJson.getDouble(5), transformJson.getDouble(6), transformJson.getDouble(7), transformJson.getDouble(8), transformJson.getDouble(9), transformJson.getDouble(10), transformJson.getDouble(11), transformJson.getDouble(12), transformJson.getDouble(13), transformJson.getDouble(14), transformJson.getDouble(15)};
                                TargetAdapter sizeAdapter = (TargetAdapter) inputBinding.delegate;
                                sizeAdapter.updateEditableSize(width, height, transform);
                                ((ReplySink) result).success(null);
                                return;
                            } catch (JSONException ex) {
                                ((ReplySink) result).error("error", ex.getMessage(), null);
                                return;
                            }
                        case "TextInput.hide":
                            i_2 hidePlugin = (i_2) ((TargetAdapter) inputBinding.delegate).target;
                            // For a physical display platform view only plugin.d() runs; every
                            // other target also hides the soft keyboard.
                            if (((h) hidePlugin.e.type) == h.PHYSICAL_DISPLAY_PLATFORM_VIEW) {
                                hidePlugin.d();
                            } else {
                                hidePlugin.d();
                                hidePlugin.b.hideSoftInputFromWindow(hidePlugin.a.getApplicationWindowToken(), 0);
                            }
                            ((ReplySink) result).success(null);
                            return;
                        case "TextInput.setEditingState":
                            try {
                                ((TargetAdapter) inputBinding.delegate).setEditingState(EditingState.fromJson((JSONObject) arguments));
                                ((ReplySink) result).success(null);
                                return;
                            } catch (JSONException ex) {
                                ((ReplySink) result).error("error", ex.getMessage(), null);
                                return;
                            }
                        default:
                            ((ReplySink) result).notImplemented();
                            return;
                    }
                }
                return;
        }
    }

    @Override
    public final String getTitle() {
        return ((ScanRecord) this.target).title;
    }

    /**
     * Switches input to a framework client, and the order of steps matters. plugin.d() runs first,
     * then the configuration and a FRAMEWORK_CLIENT target are stored. The existing h_2 gets
     * e(plugin) before it is replaced by a new one built from the autofill edit state, if any, and
     * the host view. The restart flag is set so the next editing state restarts input, the caret
     * rect is cleared, and finally the new h_2 receives a(plugin). The configuration must not be
     * null, because its autofill field is read.
     */
    public final void setInputClient(int clientId, InputConfiguration configuration) {
        i_2 plugin = (i_2) this.target;
        plugin.d();
        plugin.f = configuration;
        plugin.e = new InputTarget(h.FRAMEWORK_CLIENT, clientId);
        plugin.h_2.e(plugin);
        AutofillSpec autofill = configuration.autofill;
        plugin.h_2 = new e(autofill != null ? (EditingState) autofill.editState : null, plugin.a);
        plugin.e(configuration);
        plugin.i = true;
        if (((h) plugin.e.type) == h.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
            plugin.p = false;
        }
        plugin.m = null;
        plugin.h_2.a(plugin);
    }

    /**
     * Insets equal to the stored ones return at once without any layout pass. Otherwise the insets
     * are stored, K records whether the top inset is positive, and drawing is turned off only when
     * there is neither a top inset nor a background. For example, a top inset of 0 with no
     * background sets willNotDraw to true. A layout is requested, and the same insets object is
     * returned in every case.
     */
    @Override
    public final InsetsData onApplyWindowInsets(View view, InsetsData insets) {
        CoordinatorLayout coordinator = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinator.J, insets)) {
            coordinator.J = insets;
            boolean drawsBackground = true;
            boolean hasTopInset = insets.topInset() > 0;
            coordinator.K = hasTopInset;
            if (!hasTopInset && coordinator.getBackground() == null) {
                drawsBackground = false;
            }
            coordinator.setWillNotDraw(!drawsBackground);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinator.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View child = coordinator.getChildAt(index);
                    Field field = ViewFields.field;
                    if (child.getFitsSystemWindows() && ((CoordinatorParams) child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinator.requestLayout();
            return insets;
        }
        return insets;
    }

    /**
     * Builds a Tuple of the request's text fields plus optional start and end TimeValues, each
     * made from the raw time with the constant 3. A missing time becomes null.
     */
    @Override
    public final Tuple getRequestInfo() {
        TimeValue start;
        RequestRecord record = ((ScanRecord) this.target).requestInfo;
        if (record == null) {
            return null;
        }
        TimeRecord startRecord = record.start;
        if (startRecord == null) {
            start = null;
        } else {
            start = new TimeValue(startRecord.raw, 3);
        }
        TimeRecord endRecord = record.end;
        TimeValue end = null;
        if (endRecord != null) {
            end = new TimeValue(endRecord.raw, 3);
        }
        return new Tuple(record.title, record.description, record.location, record.owner, record.status, start, end, 11);
    }

    @Override
    public final int getHeight() {
        return ((ScanRecord) this.target).height;
    }

    @Override
    public final Point[] getPoints() {
        // Returns the record's own array, which getBounds also reads.
        return ((ScanRecord) this.target).points;
    }

    @Override
    public final VideoInfo getVideoInfo() {
        VideoRecord record = ((ScanRecord) this.target).videoInfo;
        if (record != null) {
            return new VideoInfo(record.value, record.type, record.detail, record.note);
        }
        return null;
    }

    @Override
    public final SizeInfo getSizeInfo() {
        SizeRecord record = ((ScanRecord) this.target).sizeInfo;
        if (record != null) {
            return new SizeInfo(record.width, record.height);
        }
        return null;
    }

    /**
     * A null OutputOptions throws AssertionError, which is an Error and so passes through the
     * RuntimeException handler. Runtime failures while resolving the parent directory or querying
     * StatFs are logged and reported as Long.MAX_VALUE, so a caller comparing against a size limit
     * sees unlimited space.
     */
    public final long getAvailableStorage() {
        OutputOptions options = (OutputOptions) this.target;
        try {
            if (options == null) {
                throw new AssertionError("Unknown OutputOptions: " + options);
            }
            File parentFile = options.config.file.getParentFile();
            Nulls.require(parentFile);
            String path = parentFile.getPath();
            return new StatFs(path).getAvailableBytes();
        } catch (RuntimeException ex) {
            CamLog.warn("OutputStorageImpl", "Fail to access the available bytes.", ex);
            return Long.MAX_VALUE;
        }
    }

    /**
     * Builds the event map sent through the target's b method. Maps.putPair receives the width and
     * height with their key names. rotationCorrection is added only when it is non-zero, so a call
     * with duration 5000 and rotation 0 carries duration 5000 and no rotationCorrection key.
     */
    public final void sendInitializedEvent(int width, int height, long duration, int rotationCorrection) {
        HashMap event = new HashMap();
        event.put("event", "initialized");
        Maps.putPair(width, event, "width", height, "height");
        event.put("duration", Long.valueOf(duration));
        if (rotationCorrection != 0) {
            event.put("rotationCorrection", Integer.valueOf(rotationCorrection));
        }
        ((p_2) this.target).b(event);
    }

    /**
     * Each call lowers pendingCount by one and returns while the count stays positive. Once it
     * reaches zero or below, the track groups of all children are concatenated in child order into
     * one TrackArray, and the callback is told the period is prepared. For example, with
     * pendingCount 2 and children holding 2 and 3 groups, the first call only decrements and the
     * second builds 5 groups ordered c0g0, c0g1, c1g0, c1g1, c1g2.
     */
    public final void finalizeMetadata() {
        MergedPeriod period = (MergedPeriod) this.target;
        int remaining = period.pendingCount - 1;
        period.pendingCount = remaining;
        if (remaining > 0) {
            return;
        }
        // The first pass only counts groups so the array can be sized exactly before the second
        // pass fills it.
        int total = 0;
        for (ChildPeriod child : period.children) {
            child.checkPrepared();
            total += child.trackArray.length;
        }
        TrackSet[] groups = new TrackSet[total];
        int position = 0;
        for (ChildPeriod child : period.children) {
            child.checkPrepared();
            int count = child.trackArray.length;
            for (int index = 0; index < count; index++) {
                child.checkPrepared();
                groups[position] = child.trackArray.get(index);
                position++;
            }
        }
        period.tracks = new TrackArray(groups);
        period.callback.onPrepared(period);
    }

    /**
     * Builds the kind 6 instance whose target getAvailableStorage reads.
     */
    public TargetAdapter(OutputOptions options) {
        this.kind = 6;
        this.target = options;
    }

    public TargetAdapter() {
        this.kind = 25;
        this.target = new me.carda.awesome_notifications.core.databases.a_2(5);
    }

    /**
     * Builds the kind 1 instance and registers a CallDispatcher, built from this adapter and the
     * constant 29, as the handler for the "flutter/scribe" channel on the given messenger using
     * Codecs.INSTANCE.
     */
    public TargetAdapter(MessengerHost messenger) {
        this.kind = 1;
        CallDispatcher dispatcher = new CallDispatcher(this, 29);
        new Channel(messenger, "flutter/scribe", Codecs.INSTANCE, null).setHandler(dispatcher);
    }
}
