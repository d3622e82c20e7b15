/*
 * Carries an integer id plus a receiver and an argument, and run() switches on the id to perform
 * one short action on them after casting both to the types that branch expects. The branches cover
 * routing capture results, updating player format and analytics state, camera and observable
 * bookkeeping, replying to scanner channel calls, and handing over a deferred dependency. Several
 * capture branches check state on the main thread and then post a second task, either another
 * DispatchTask or a ResultTask, to the picture request's executor, so one captured result passes
 * through two tasks before reaching its listener. A creator must pair each id with the receiver
 * and argument types its branch casts to.
 */
package app.dispatch;

import analytics.AnalyticsCollector;
import analytics.EventTime;
import analytics.IndexedEvent;

import android.graphics.Bitmap;
import android.media.ImageWriter;

import androidx.lifecycle.A_2;
import androidx.lifecycle.z_2;

import callbacks.OutputCallbacks;

import channel.MethodResult;
import channel.ScanResult;

import config.StartParameters;

import app.core.MultiplexHandler;

import deferred.ProviderHandler;

import deps.Dependency;

import events.EventSink;

import futures.CancellableFuture;
import futures.Completer;

import helpers.PayloadMapper;
import helpers.ThreadChecks;

import image.CapturedImage;
import image.ImageFrame;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import linked.LinkedEntryMap;
import linked.MapEntry;

import maps.Maps;

import media.FormatInfo;
import media.VideoInfo;

import mediator.SourceMediator;

import observable.LiveValue;
import observable.ObserverAdapter;

import output.SavedOutput;

import pairs.Entry;

import playback.PlaybackListener;

import player.DecoderStats;
import player.FormatChange;
import player.PlayerEvent;
import player.PlayerImpl;
import player.VideoInfoEvent;

import provider.DeferredProvider;

import results.ResultDelivery;
import results.ResultListener;

import scanner.AlreadyStartedException;
import scanner.BarcodeScanner;
import scanner.BarcodeStream;
import scanner.CameraErrorException;
import scanner.IndexedCallback;
import scanner.NoCameraException;

import source.PeriodId;

import camlog.CamLog;
import support.Preconditions;

import surface.Camera;
import surface.CameraRepository;
import surface.ControlRequest;
import surface.ControlledCamera;
import surface.DeferrableSurface;
import surface.ImmediateFuture;
import surface.ObserverWrapper;
import futures.ResultCallback;
import surface.ValueResult;

import writer.ImageWriterListener;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); ids 0 to 28 have their own cases and every other value falls to
     * the default provider branch.
     */
    public final int id;
    /**
     * Cast per branch in run(), so a receiver of the wrong type fails with ClassCastException only
     * when the task executes, not when it is built.
     */
    public final Object receiver;
    public final Object argument;

    public DispatchTask(int id, Object receiver, Object argument) {
        this.id = id;
        this.receiver = receiver;
        this.argument = argument;
    }

    // The format change details are not used by the task.
    public DispatchTask(PlaybackListener receiver, FormatInfo argument, FormatChange formatChange) {
        // Fixed at 8, so run() treats the receiver as a PlaybackListener and the argument as the
        // FormatInfo to store on the player.
        this.id = 8;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                // Image captured into memory: the request must not be aborted and its completion
                // future must already be done before the image goes on to the picture request's
                // executor.
                CaptureRequest request = ((CaptureListener) this.receiver).request;
                ThreadChecks.checkMainThread();
                boolean aborted = request.aborted;
                ImageFrame image = (ImageFrame) this.argument;
                // An aborted request still receives the frame, so it is closed here and not handed
                // on.
                if (aborted) {
                    image.close();
                } else {
                    // Throws IllegalStateException with this message when the completion future is
                    // not yet done.
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", request.completion.future.isDone());
                    request.markCaptured();
                    PictureRequest pictureRequest = request.pictureRequest;
                    // Mode 0 of ResultTask receives the image; delivery then runs on the picture
                    // request's own executor, not on the main thread.
                    pictureRequest.executor.execute(new ResultTask(pictureRequest, image, 0));
                }
                return;
            }
            case 1: {
                // Saved to file: same abort and completion checks as case 0, then delivery is
                // reposted as case 6 on the picture request's executor.
                CaptureRequest request = ((CaptureListener) this.receiver).request;
                ThreadChecks.checkMainThread();
                if (!request.aborted) {
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", request.completion.future.isDone());
                    request.markCaptured();
                    PictureRequest pictureRequest = request.pictureRequest;
                    SavedOutput savedOutput = (SavedOutput) this.argument;
                    pictureRequest.executor.execute(new DispatchTask(6, pictureRequest, savedOutput));
                }
                return;
            }
            case 2: {
                // Bitmap result: unlike cases 0, 1 and 3 it checks neither the completion future
                // nor calls markCaptured, and goes straight to ResultTask mode 1.
                CaptureRequest request = ((CaptureListener) this.receiver).request;
                ThreadChecks.checkMainThread();
                if (!request.aborted) {
                    PictureRequest pictureRequest = request.pictureRequest;
                    Bitmap bitmap = (Bitmap) this.argument;
                    pictureRequest.executor.execute(new ResultTask(pictureRequest, bitmap, 1));
                }
                return;
            }
            case 3: {
                // Captured image: passes the same checks as case 1, then is reposted as case 5 on
                // the picture request's executor.
                CaptureRequest request = ((CaptureListener) this.receiver).request;
                ThreadChecks.checkMainThread();
                if (!request.aborted) {
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", request.completion.future.isDone());
                    request.markCaptured();
                    CapturedImage capturedImage = (CapturedImage) this.argument;
                    ThreadChecks.checkMainThread();
                    PictureRequest pictureRequest = request.pictureRequest;
                    pictureRequest.executor.execute(new DispatchTask(5, pictureRequest, capturedImage));
                }
                return;
            }
            case 4:
                ((RequestTracker) this.receiver).requests.remove((CaptureRequest) this.argument);
                return;
            case 5: {
                // Runs on the picture request's executor after case 3; a null callbacks object
                // means no listener to deliver to and raises IllegalStateException.
                OutputCallbacks callbacks = ((PictureRequest) this.receiver).callbacks;
                if (callbacks == null) {
                    throw new IllegalStateException("One and only one callback is allowed.");
                }
                ResultDelivery.deliverImage((CapturedImage) this.argument, (ResultListener) callbacks.listener);
                return;
            }
            case 6: {
                OutputCallbacks callbacks = ((PictureRequest) this.receiver).callbacks;
                // Throws NullPointerException when either callbacks or the saved output is null;
                // the saved output is otherwise unused, and the path delivered comes from
                // callbacks.outputFile.
                Objects.requireNonNull(callbacks);
                Objects.requireNonNull((SavedOutput) this.argument);
                ResultDelivery.deliverSavedFile(((File) callbacks.outputFile).getAbsolutePath(), (ResultListener) callbacks.listener);
                return;
            }
            case 7: {
                // Stores the new video info on the player first, then sends event 25 carrying that
                // same object, so listeners reading the player see the updated value.
                PlaybackListener listener = (PlaybackListener) this.receiver;
                PlayerImpl player = listener.component.player;
                VideoInfo videoInfo = player.videoInfo = (VideoInfo) this.argument;
                player.listeners.sendEvent(25, new VideoInfoEvent(videoInfo));
                return;
            }
            case 8: {
                PlaybackListener listener = (PlaybackListener) this.receiver;
                FormatInfo format = (FormatInfo) this.argument;
                // Records the format on the player, then dispatches analytics event 1017 stamped
                // with the current event time.
                PlayerImpl player = listener.component.player;
                player.videoFormat = format;
                AnalyticsCollector analytics = player.analytics;
                analytics.dispatchEvent(analytics.currentEventTime(), 1017, new IndexedEvent(16));
                return;
            }
            case 9: {
                PlaybackListener listener = (PlaybackListener) this.receiver;
                DecoderStats stats = (DecoderStats) this.argument;
                // Waits for any writer currently holding the stats lock.
                synchronized (stats) {
                }
                PlayerImpl player = listener.component.player;
                AnalyticsCollector analytics = player.analytics;
                // The event time comes from the period queue's reading period, not the current
                // time used in case 8.
                EventTime eventTime = analytics.eventTimeFor((PeriodId) analytics.periodQueue.readingPeriod);
                analytics.dispatchEvent(eventTime, 1020, new PlayerEvent(6, eventTime, stats));
                // Cleared only after the 1020 event is dispatched, which drops the format stored
                // by case 8.
                player.videoFormat = null;
                return;
            }
            case 10:
                ((Camera) this.receiver).getInfo().getStateSource().removeObservers((A_2) this.argument);
                return;
            case 11:
                ((ControlledCamera) this.receiver).getControl().submit((ControlRequest) this.argument);
                return;
            case 12: {
                CameraRepository repository = (CameraRepository) this.receiver;
                Camera camera = (Camera) this.argument;
                // The removal and the empty check share the repository lock, so no other holder of
                // that lock can add a camera between them.
                synchronized (repository.lock) {
                    repository.cameras.remove(camera);
                    // The last removed camera completes the release completer with null and then
                    // clears both completer and future; with more cameras left nothing is
                    // completed.
                    if (repository.cameras.isEmpty()) {
                        repository.releaseCompleter.set(null);
                        repository.releaseCompleter = null;
                        repository.releaseFuture = null;
                    }
                }
                return;
            }
            case 13: {
                ImmediateFuture future = (ImmediateFuture) this.receiver;
                ResultCallback callback = (ResultCallback) this.argument;
                // Hands the future's held value to onResult; the catch routes ExecutionException
                // or InterruptedException to onError instead.
                try {
                    // Never taken; keeps the checked catch clause legal.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    callback.onResult(future.holder.value);
                    return;
                } catch (ExecutionException | InterruptedException e) {
                    callback.onError(e);
                    return;
                }
            }
            case 14: {
                DeferrableSurface surface = (DeferrableSurface) this.receiver;
                String stackTrace = (String) this.argument;
                try {
                    // Blocks until the surface's termination future completes; on normal
                    // completion the active count drops by one and is logged with the total count.
                    surface.terminationFuture.get();
                    surface.logCounts(DeferrableSurface.activeCount.decrementAndGet(), "Surface terminated", DeferrableSurface.totalCount.get());
                    return;
                } catch (Exception e) {
                    CamLog.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                    synchronized (surface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.closed, Integer.valueOf(surface.useCount)), e);
                    }
                }
            }
            case 15: {
                // Reads the live value's current value once; null means nothing was ever posted,
                // and the completer is failed instead of completed.
                ValueResult current = (ValueResult) ((LiveValue) ((MultiplexHandler) this.receiver).first).getValue();
                Completer completer = (Completer) this.argument;
                if (current == null) {
                    completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else {
                    // Completes with the wrapped value, not the ValueResult itself.
                    completer.set(current.value);
                    return;
                }
            }
            case 16:
                ((LiveValue) ((MultiplexHandler) this.receiver).first).removeObserver((ObserverWrapper) this.argument);
                return;
            case 17: {
                ObserverWrapper wrapper = (ObserverWrapper) this.receiver;
                // The active flag is read when the task runs, so a wrapper deactivated after this
                // task was posted drops the value without calling its observer.
                if (wrapper.active.get()) {
                    Object result = this.argument;
                    wrapper.observer.onNewData(((ValueResult) result).value);
                    return;
                }
                return;
            }
            case 18: {
                // Cases 18 and 19 forward to the sink held in the handler's first slot; with no
                // sink present the value or error is discarded.
                EventSink sink = (EventSink) ((MultiplexHandler) this.receiver).first;
                if (sink != null) {
                    sink.success(this.argument);
                    return;
                }
                return;
            }
            case 19: {
                EventSink sink = (EventSink) ((MultiplexHandler) this.receiver).first;
                if (sink != null) {
                    // The argument string becomes the error message; the error code is fixed and
                    // details are null.
                    sink.error("MOBILE_SCANNER_BARCODE_ERROR", (String) this.argument, null);
                    return;
                }
                return;
            }
            case 20: {
                EventSink sink = ((BarcodeStream) this.receiver).sink;
                if (sink != null) {
                    // Converts the scan result to a channel payload before sending it on the
                    // stream's sink.
                    sink.success(PayloadMapper.toPayload((ScanResult) this.argument));
                    return;
                }
                return;
            }
            case 21: {
                BarcodeScanner scanner = (BarcodeScanner) this.receiver;
                // Cases 21 and 24 answer the pending method result at most once: it is cleared to
                // null whether or not one was waiting, so a later task finds nothing to answer.
                MethodResult pending = (MethodResult) scanner.pendingResult;
                if (pending != null) {
                    pending.error("MOBILE_SCANNER_BARCODE_ERROR", (String) this.argument, null);
                }
                scanner.pendingResult = null;
                return;
            }
            case 22: {
                // Builds the start reply: eight top-level entries, with width and height nested
                // under size as a two-entry map, e.g. width 1280 and height 720 give size with
                // those two keys.
                Entry[] entries = new Entry[8];
                Entry[] sizeEntries = new Entry[2];
                StartParameters parameters = (StartParameters) this.argument;
                sizeEntries[0] = new Entry("width", parameters.width);
                sizeEntries[1] = new Entry("height", parameters.height);
                entries[0] = new Entry("textureId", parameters.textureId);
                entries[1] = new Entry("size", Maps.ofEntries(sizeEntries));
                entries[2] = new Entry("naturalDeviceOrientation", parameters.naturalDeviceOrientation);
                entries[3] = new Entry("handlesCropAndRotation", parameters.handlesCropAndRotation);
                entries[4] = new Entry("sensorOrientation", parameters.sensorOrientation);
                entries[5] = new Entry("currentTorchState", parameters.currentTorchState);
                entries[6] = new Entry("numberOfCameras", parameters.numberOfCameras);
                entries[7] = new Entry("cameraDirection", parameters.cameraDirection);
                ((MethodResult) this.receiver).success(Maps.ofEntries(entries));
                return;
            }
            case 23: {
                // Here the receiver is the exception and the argument the result to answer, the
                // reverse of most branches.
                Exception exc = (Exception) this.receiver;
                MethodResult result = (MethodResult) this.argument;
                // Each known exception type maps to its own error code and message; any other
                // exception, including null, gets the generic error.
                if (exc instanceof AlreadyStartedException) {
                    result.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                    return;
                }
                if (exc instanceof CameraErrorException) {
                    result.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                    return;
                } else if (exc instanceof NoCameraException) {
                    result.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                    return;
                } else {
                    result.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                    return;
                }
            }
            case 24: {
                BarcodeScanner scanner = (BarcodeScanner) this.receiver;
                MethodResult pending = (MethodResult) scanner.pendingResult;
                if (pending != null) {
                    // Replies with a two-entry map whose name is barcode and whose data is the
                    // argument list.
                    pending.success(Maps.ofEntries(new Entry[]{new Entry("name", "barcode"), new Entry("data", (List) this.argument)}));
                }
                scanner.pendingResult = null;
                return;
            }
            case 25: {
                SourceMediator mediator = (SourceMediator) this.receiver;
                // A fresh observer is built on every run, wrapping an IndexedCallback with index 3
                // that refers back to the mediator.
                ObserverAdapter observer = new ObserverAdapter(new IndexedCallback(mediator, 3), 2);
                LiveValue source = (LiveValue) this.argument;
                if (source != null) {
                    z_2 entry = new z_2(source, observer);
                    Object existing = null;
                    LinkedEntryMap sources = mediator.sources;
                    // Looks up the source first; when it is already present the existing entry is
                    // kept and the new entry is dropped.
                    MapEntry found = sources.get(source);
                    if (found != null) {
                        existing = found.value;
                    } else {
                        // Appends the new source at the tail of the linked map.
                        MapEntry added = new MapEntry(source, entry);
                        // The size grows before linking; an empty map has no tail, so the new node
                        // becomes both head and tail.
                        sources.size++;
                        MapEntry tail = sources.tail;
                        if (tail == null) {
                            sources.head = added;
                            sources.tail = added;
                        } else {
                            tail.next = added;
                            added.previous = tail;
                            sources.tail = added;
                        }
                    }
                    z_2 previous = (z_2) existing;
                    // An existing entry is accepted only when its b field is this same observer
                    // instance; any other registration for the source throws
                    // IllegalArgumentException.
                    if (previous == null || previous.b == observer) {
                        // A newly added source starts observing at once only while the mediator
                        // has active observers; otherwise it is only recorded.
                        if (previous == null && mediator.activeObservers > 0) {
                            source.observeForever(entry);
                            return;
                        }
                        return;
                    }
                    throw new IllegalArgumentException("This source was already added with the different observer");
                }
                // Reached only for a null source, which is rejected before the map is touched.
                throw new NullPointerException("source cannot be null");
            }
            case 26: {
                QueuedTask task = (QueuedTask) this.receiver;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    // Runs the queued task inline; the finally releases the latch even if the task
                    // throws, so a thread waiting on it is not left blocked.
                    task.run();
                    return;
                } finally {
                    countDownLatch.countDown();
                }
            }
            case 27:
                ((Completer) this.receiver).set(null);
                ((CancellableFuture) this.argument).cancel(true);
                return;
            case 28:
                ((ImageWriterListener) this.receiver).onImageReleased((ImageWriter) this.argument);
                return;
            default: {
                // Any other id provides the dependency: a delegate already set means provide() ran
                // before, and IllegalStateException is thrown.
                DeferredProvider provider = (DeferredProvider) this.receiver;
                Dependency dependency = (Dependency) this.argument;
                if (provider.delegate != DeferredProvider.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler handler;
                // The handler is taken and cleared and the delegate set together under the
                // provider's lock, so the swap is seen as one step by others synchronizing on it.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = dependency;
                }
                // The handler is called outside the lock; a null handler throws
                // NullPointerException, but only after the delegate has been set.
                Objects.requireNonNull(handler);
                handler.handle(dependency);
                return;
            }
        }
    }
}
