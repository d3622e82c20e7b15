/*
 * Packs many unrelated callback roles into one class, where the constructor's kind picks the role
 * and first and second hold that role's state. Each method casts first or second to the type its
 * role expects, so calling a method meant for another kind throws a ClassCastException. The roles
 * include image-reader wrapping that tags images with a pending capture request, an observer
 * registry, a per-camera use-case attach map, and trigger-URI registration callbacks with retry
 * backoff. Others are key-event forwarding, hand-written flow operators, stream spec resolution, a
 * share method channel, component discovery and extractor creation.
 */
package app.core

import B6.JobChecks

import handlers.CallDispatcher
import app.dispatch.DispatchTask
import app.dispatch.CaptureListener
import app.dispatch.CaptureRequest
import app.dispatch.RequestTracker

import D3.ResolvableFutures
import D3.SurfaceConfigs
import D3.g8
import D3.ResultChecks
import helpers.ThreadChecks
import D3.MainExecutors

import E.CameraConfigKeys
import E.ValueReceiver
import E.Observable
import E.SessionConfig
import E.CaptureConfig
import E.ConfigSource
import E.UseCaseAttachInfo
import E.UseCaseConfig
import E.UseCaseConfigFactory
import E.ImageReadyListener
import E.ImageReaderProxy
import surface.ObserverWrapper

import E3.S4_2
import camlog.CamLog
import support.Preconditions

import E6.OnStartFrame
import E6.TakeWhileFrame

import F6.OnStartCollector

import G.Geometry

import I0.p_2

import I5.DeadKeyCombiner
import I5.KeyEventHandler
import I5.MotionEventId

import J2.h

import J3.B_2
import J3.C1_2
import J3.F0_2
import J3.S_2
import J3.T0_2
import J3.h0_2
import J3.n0_2
import J3.y1_2

import S5.StreamHandler
import channel.IncomingCall
import channel.CallHandler

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Rect
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Log
import android.util.LongSparseArray
import android.util.Pair
import android.util.Range
import android.util.Size
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Surface

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk

import c5.MessageSender

import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.crypto.tink.internal.r_2

import dev.fluttercommunity.plus.share.SharePlusPendingIntent

import java.lang.reflect.Constructor
import java.util.Collections
import java.util.PriorityQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock

import r.SurfaceCombinations
import r.SupportedCombinations
import r.DefaultConfigFactory

import u6.NullChecks

import y.CaptureFailure
import image.ImageFrame
import y.Preview
import y.WrappedImage

/** Shared implementation of several callbacks; [kind] selects which behaviour applies. */
class MultiplexHandler(@JvmField val kind: Int, @JvmField var first: Any?, @JvmField var second: Any?) :
    CallHandler, futures.ResultCallback, ImageReaderProxy, Observable, StreamHandler, E6.Flow, h, KeyEventHandler, q4.b_2 {

    companion object {
        @JvmField
        var instance: MultiplexHandler? = null
    }

    /**
     * Posting to the main looper means delivery happens on the main thread, in the order events
     * were published, even when this is called from another thread.
     */
    fun publishEvent(event: Map<*, *>) {
        Handler(Looper.getMainLooper()).post(DispatchTask(18, this, event))
    }

    /**
     * Only updates use cases already in the map; an unknown id is ignored rather than added.
     */
    fun replaceAttachedState(useCaseId: String, sessionConfig: SessionConfig, useCaseConfig: UseCaseConfig, streamSpec: E.StreamSpec, captureTypes: List<Any?>) {
        val map = second as LinkedHashMap<String, UseCaseAttachInfo>
        if (!map.containsKey(useCaseId)) {
            return
        }
        val info = UseCaseAttachInfo(sessionConfig, useCaseConfig, streamSpec, captureTypes)
        val previous = map[useCaseId] as UseCaseAttachInfo
        // Carries over the e flag (the one isUseCaseAttached reports) and the f flag (which
        // activeAndAttachedUseCases also requires), so swapping configs does not change attach or
        // active state.
        info.e = previous.e
        info.f = previous.f
        map[useCaseId] = info
    }

    /** Stores the registered trigger URI together with its timestamp. */
    fun saveTriggerUri() {
        val service = (second as T0_2).w as n0_2
        val storage = service.A
        n0_2.f(storage)
        // The returned array maps int ids to timestamps; put below overwrites any earlier
        // timestamp stored for the same id.
        val sources = storage.L()
        val trigger = first as C1_2
        sources.put(trigger.y, trigger.x)
        val storage2 = service.A
        n0_2.f(storage2)
        // Bundle stores primitive arrays, so the map is split into two parallel arrays whose index
        // i always describes the same entry. For example, {3→1000, 7→2000} becomes uriSources [3,
        // 7] and uriTimestamps [1000, 2000].
        val ids = IntArray(sources.size())
        val timestamps = LongArray(sources.size())
        for (index in 0 until sources.size()) {
            ids[index] = sources.keyAt(index)
            // valueAt is cast to Long, so a non-Long value would throw here before anything is
            // persisted.
            timestamps[index] = sources.valueAt(index) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", ids)
        bundle.putLongArray("uriTimestamps", timestamps)
        storage2.J.T(bundle)
    }

    override fun onResult(result: Any?) {
        // Kind 2 ignores success, kind 4 only signals the tracker, and the remaining branch
        // handles a successful trigger registration.
        when (kind) {
            2 -> return
            4 -> {
                (second as RequestTracker).x.v()
                return
            }
            else -> {
                val scion = second as T0_2
                // On success the trigger is persisted, the E flag cleared, and F (the retry delay
                // in seconds that onError logs and doubles) is reset to 1, so the next failure
                // starts backing off from one second.
                scion.F()
                saveTriggerUri()
                scion.E = false
                scion.F = 1
                val logger = (scion.w as n0_2).B
                n0_2.j(logger)
                val uri = (first as C1_2).w
                logger.I.b(uri, "Successfully registered trigger URI")
                scion.e0()
                return
            }
        }
    }

    override fun acquireLatestImage(): ImageFrame? {
        // A null image from the reader passes through wrapImage as null; otherwise the image
        // carries the tag of the pending request.
        return wrapImage((first as K1_2).acquireLatestImage())
    }

    override fun b(): futures.CancellableFuture {
        // Builds the future from a CallDispatcher of kind 2 holding this handler.
        return ResolvableFutures.a(CallDispatcher(this, 2))
    }

    override fun onError(t: Throwable) {
        when (kind) {
            2 -> {
                // Must run on the main thread, where the node's fields are read and written.
                ThreadChecks.checkMainThread()
                val node = second as r_2
                val current = node.a as CaptureListener?
                if (first === current) {
                    CamLog.warn("CaptureNode", "request aborted, id=" + (node.a as CaptureListener).a)
                    val pending = node.f as MultiplexHandler?
                    if (pending != null) {
                        pending.second = null
                    }
                    node.a = null
                }
                return
            }
            4 -> {
                val request = first as MultiplexHandler
                // Errors are reported only when the request has not already been flagged through
                // aborted. The exception is wrapped as a capture exception with the first request's id
                // unless it already is one.
                if (!(request.second as CaptureRequest).aborted) {
                    val requestId = ((request.first as ArrayList<*>)[0] as CaptureConfig).b()
                    val isCaptureException = t is CaptureFailure
                    val task = second as RequestTracker
                    // A CaptureFailure is forwarded as is; any other throwable is wrapped in a new
                    // CaptureFailure with a fixed message. Both carry the first config's request
                    // id.
                    if (isCaptureException) {
                        val target = task.y
                        val error = D.CaptureError(requestId, t as CaptureFailure)
                        ThreadChecks.checkMainThread()
                        (target.B as D.CaptureInput).k.accept(error)
                    } else {
                        val target = task.y
                        val captureException = CaptureFailure("Failed to submit capture request", t)
                        val error = D.CaptureError(requestId, captureException)
                        ThreadChecks.checkMainThread()
                        (target.B as D.CaptureInput).k.accept(error)
                    }
                    // The tracker is signalled after the error is delivered, the same call
                    // onResult makes on success, so the tracker advances either way.
                    task.x.v()
                }
                return
            }
            else -> {
                val scion = second as T0_2
                scion.F()
                scion.E = false
                val service = scion.w as n0_2
                // The error is classified only when this check passes; otherwise errorType stays 2
                // and the failure takes the backoff path.
                val classify = service.z.P(null, B_2.T0)
                var errorType = 2
                if (classify) {
                    val message = t.message
                    scion.J = false
                    if (message != null) {
                        // After the decrement, an IllegalStateException, a "garbage collected"
                        // message or a ServiceUnavailableException gives 0 (retriable). A
                        // SecurityException not ending in READ_DEVICE_CONFIG gives 2 (drop).
                        // Anything else, including a null message, gives 1 (backoff).
                        if (t !is IllegalStateException && !message.contains("garbage collected")
                            && t.javaClass.simpleName != "ServiceUnavailableException"
                        ) {
                            if (t is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                errorType = 3
                            }
                        } else {
                            // A message containing "Background" also sets J, which the branch
                            // above had cleared for every classified error.
                            if (message.contains("Background")) {
                                scion.J = true
                            }
                            errorType = 1
                        }
                    }
                }
                errorType--
                val trigger = first as C1_2
                val logger = service.B
                if (errorType != 0) {
                    if (errorType != 1) {
                        n0_2.j(logger)
                        val appId = S_2.N(service.q().L())
                        logger.B.c("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, t)
                        // A dropped URI is still recorded through saveTriggerUri, as on success,
                        // before the delay is reset and e0() is called.
                        saveTriggerUri()
                        scion.F = 1
                        scion.e0()
                    } else {
                        // The trigger is queued again through d0() in both the backoff and
                        // retriable branches.
                        scion.d0().add(trigger)
                        // Backoff doubles F after each scheduled retry. With a limit of 4, delays
                        // run 1 s, 2 s and 4 s; then F becomes 8, exceeds the limit, is reset to 1
                        // and nothing more is scheduled.
                        if (scion.F > (B_2.w0.a(null) as Int)) {
                            scion.F = 1
                            n0_2.j(logger)
                            val appId = S_2.N(service.q().L())
                            val error = S_2.N(t.toString())
                            logger.E.c("registerTriggerAsync failed. May try later. App ID, throwable", appId, error)
                        } else {
                            n0_2.j(logger)
                            val appId = S_2.N(service.q().L())
                            val delay = S_2.N(scion.F.toString())
                            val error = S_2.N(t.toString())
                            logger.E.d("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, error)
                            if (scion.G == null) {
                                // The retry runner is created once and reused for later delays.
                                scion.G = F0_2(scion, service, 1)
                            }
                            scion.G.b(scion.F * 1000L)
                            scion.F = scion.F * 2
                        }
                    }
                } else {
                    n0_2.j(logger)
                    val appId = S_2.N(service.q().L())
                    val error = S_2.N(t.toString())
                    logger.E.c(
                        "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                        appId, error
                    )
                    // Retriable errors schedule nothing here; they only reset the delay and leave
                    // the trigger queued.
                    scion.F = 1
                    scion.d0().add(trigger)
                }
                return
            }
        }
    }

    override fun close() {
        (first as K1_2).close()
    }

    override fun e(): Int {
        return (first as K1_2).e()
    }

    override fun f(event: KeyEvent, callback: E5.KeyEventAnswer) {
        val action = event.action
        // Only key down and key up are forwarded; any other action is answered false at once
        // without touching the channel.
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            callback.h(false)
            return
        }
        // The character sent is computed from the event's current unicode char by the combiner
        // held in second.
        val character = (second as DeadKeyCombiner).a(event.unicodeChar)
        val isKeyUp = action != KeyEvent.ACTION_DOWN
        val reply = CallDispatcher(callback, 11)
        val channel = first as e5.c_2
        val message = HashMap<String, Any?>()
        message["type"] = if (isKeyUp) "keyup" else "keydown"
        message["keymap"] = "android"
        message["flags"] = event.flags
        // plainCodePoint ignores meta state while codePoint uses the current one. With Shift+a,
        // plainCodePoint is 97 ('a') and codePoint is 65 ('A').
        message["plainCodePoint"] = event.getUnicodeChar(0)
        message["codePoint"] = event.unicodeChar
        message["keyCode"] = event.keyCode
        message["scanCode"] = event.scanCode
        message["metaState"] = event.metaState
        message["character"] = character.toString()
        message["source"] = event.source
        message["deviceId"] = event.deviceId
        message["repeatCount"] = event.repeatCount
        // The caller's callback is wrapped twice: a kind-11 dispatcher around it, then a kind-16
        // dispatcher that the channel receives as its reply.
        val channelReply = CallDispatcher(reply, 16)
        (channel.x as MessageSender).N(message, channelReply)
    }

    override fun g() {
        (first as K1_2).g()
    }

    override fun getHeight(): Int {
        return (first as K1_2).height
    }

    override fun getSurface(): Surface? {
        return (first as K1_2).surface
    }

    override fun getWidth(): Int {
        return (first as K1_2).width
    }

    override fun h(collector: E6.e, c: n6.c_2): Any? {
        when (kind) {
            14 -> {
                // Runs the start action through a safe collector, then collects the upstream flow.
                val cont: OnStartFrame
                // A continuation of this frame type with the top bit of A set is a resumption. The
                // bit is removed and the frame reused; any other continuation gets a new frame
                // that wraps it.
                if (c is OnStartFrame && (c.A and Int.MIN_VALUE) != 0) {
                    c.A = c.A - Int.MIN_VALUE
                    cont = c
                } else {
                    cont = OnStartFrame(this, c)
                }
                val result = cont.z
                val suspended = m6.SuspendMarker.COROUTINE_SUSPENDED
                val owner: MultiplexHandler
                val downstream: E6.e
                val safeCollector: n6.c_2
                // A is the resume point: 0 means start, 1 means the start action suspended, and 2
                // means the upstream collection suspended.
                when (cont.A) {
                    0 -> {
                        ResultChecks.b(result)
                        val context = cont.x
                        NullChecks.b(context)
                        val started = OnStartCollector(collector, context)
                        val outcome: Any?
                        try {
                            val action = first as I0.o_2
                            // The handler, collector and safe collector are saved in the frame
                            // before A becomes 1, so a resumption at label 1 can restore them.
                            cont.C = this
                            cont.D = collector
                            cont.E = started
                            cont.A = 1
                            outcome = action.i(started, cont)
                        } catch (e: Throwable) {
                            // If the start action throws, o() is still called on the safe
                            // collector before the exception propagates.
                            started.o()
                            throw e
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                        owner = this
                        downstream = collector
                        safeCollector = started
                    }
                    1 -> {
                        safeCollector = cont.E
                        downstream = cont.D
                        owner = cont.C
                        try {
                            ResultChecks.b(result)
                        } catch (e: Throwable) {
                            safeCollector.o()
                            throw e
                        }
                    }
                    2 -> {
                        ResultChecks.b(result)
                        return i6.i_2.a
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // o() is called once the start action has finished, before the upstream flow is
                // collected.
                safeCollector.o()
                val upstream = owner.second as E6.s_2
                // The saved references are cleared and A set to 2, so the frame holds nothing once
                // collection begins, and a resumption only checks the result.
                cont.C = null
                cont.D = null
                cont.E = null
                cont.A = 2
                if (upstream.h(downstream, cont) === suspended) {
                    return suspended
                }
                return i6.i_2.a
            }
            15 -> {
                // The BooleanRef is shared with the dropping collector, which keeps its state
                // there across emitted values.
                val flag = u6.BooleanRef()
                val predicate = second as I0.q_2
                val wrapped = E6.DropWhileCollector(flag, collector, predicate)
                val outcome = (first as MultiplexHandler).h(wrapped, c)
                // Any non-suspended outcome is reported as i6.i_2.a, whatever the inner flow
                // returned.
                return if (outcome !== m6.SuspendMarker.COROUTINE_SUSPENDED) i6.i_2.a else outcome
            }
            else -> {
                // Collects the upstream flow until the collector aborts it.
                val cont: TakeWhileFrame
                if (c is TakeWhileFrame && (c.A and Int.MIN_VALUE) != 0) {
                    c.A = c.A - Int.MIN_VALUE
                    cont = c
                } else {
                    cont = TakeWhileFrame(this, c)
                }
                val result = cont.z
                val suspended = m6.SuspendMarker.COROUTINE_SUSPENDED
                val abortingCollector: E6.TakeWhileCollector
                val abort: F6.a_2
                // A nonzero A means resumption. Only 1 is valid; the aborting collector is
                // restored from the frame to match against a possible abort.
                if (cont.A != 0) {
                    if (cont.A != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    abortingCollector = cont.C
                    abort = try {
                        ResultChecks.b(result)
                        return i6.i_2.a
                    } catch (e: F6.a_2) {
                        e
                    }
                } else {
                    ResultChecks.b(result)
                    val upstream = first as MultiplexHandler
                    val predicate = second as p_2
                    // The upstream is collected through a collector built from the predicate; the
                    // frame keeps it so the abort check also works after a suspension.
                    abortingCollector = E6.TakeWhileCollector(predicate, collector)
                    abort = try {
                        cont.C = abortingCollector
                        cont.A = 1
                        if (upstream.h(abortingCollector, cont) === suspended) {
                            return suspended
                        }
                        return i6.i_2.a
                    } catch (e: F6.a_2) {
                        e
                    }
                }
                // Only an abort raised by this operator's own collector is absorbed; an abort from
                // another collector is rethrown. An absorbed abort ends collection normally after
                // JobChecks.c runs on the coroutine context.
                if (abort.w !== abortingCollector) {
                    throw abort
                }
                val context = cont.x
                NullChecks.b(context)
                JobChecks.c(context)
                return i6.i_2.a
            }
        }
    }

    override fun i(listener: ImageReadyListener, executor: Executor) {
        // The listener is wrapped in a forwarder that also holds this handler, so the reader's
        // ready signals reach the listener through it.
        val wrapped = A1.ReadySignalForwarder(2, this, listener)
        (first as K1_2).i(wrapped, executor)
    }

    override fun j(): Int {
        return (first as K1_2).j()
    }

    override fun k(): ImageFrame? {
        return wrapImage((first as K1_2).k())
    }

    override fun l() {
        // Clears first. Afterwards any method here that casts first to a non-null type throws,
        // including the delegating image-reader methods.
        first = null
    }

    fun resolveStreamSpecs(
        cameraMode: Int,
        cameraInfoInternal: E.CameraInternalInfo,
        newUseCases: ArrayList<*>,
        attachedUseCases: ArrayList<*>,
        cameraConfig: E.CameraConfig,
        targetFrameRate: Range<*>,
        featureFlag: Boolean
    ): J.StreamSpecResult {
        // Both steps share one camera id and one combination table from second. Already attached
        // use cases keep their current stream spec; new ones are resolved against that table
        // together with the attached surfaces.
        val existingSurfaces = ArrayList<Any?>()
        val cameraInfo = cameraInfoInternal.a
        val cameraId: String = cameraInfo.h()
        val attachedSpecs = LinkedHashMap<Any?, Any?>()
        val attachedSurfaces = LinkedHashMap<Any?, Any?>()
        for (useCase in attachedUseCases as ArrayList<y.UseCase>) {
            // Every attached use case must already have a stream spec and a resolution; either one
            // missing throws IllegalArgumentException.
            val streamSpec = requireNotNull(useCase.i) {
                "Attached stream spec cannot be null for already attached use cases."
            }
            // second must hold the combinations table; null throws IllegalStateException.
            val manager = checkNotNull(second as SupportedCombinations?)
            val imageFormat = useCase.h.q()
            val resolution = requireNotNull(useCase.d()) {
                "Attached surface resolution cannot be null for already attached use cases."
            }
            val dynamicRange = useCase.h.i()
            val combination = manager.b.get(cameraId) as SurfaceCombinations?
            Preconditions.checkArgument("No such camera id in supported combination list: " + cameraId, combination != null)
            val configSize = combination!!.l(imageFormat)
            val configSource = ConfigSource.CAPTURE_SESSION_TABLES
            // The surface config for an attached use case is rebuilt from its current format,
            // resolution and dynamic range, using the capture session tables as the config source.
            val surfaceConfig = SurfaceConfigs.b(imageFormat, resolution, configSize, cameraMode, configSource, dynamicRange)
            val format = useCase.h.q()
            val attachedResolution = useCase.d()!!
            val captureTypes = S.StreamSharing.L(useCase)
            val sessionType = useCase.h.d(UseCaseConfig.x, 0) as Int
            val frameRange = requireNotNull(useCase.h.d(UseCaseConfig.y, E.StreamSpec.h) as Range<*>?)
            val strictFrameRate = useCase.h.d(UseCaseConfig.z, false) as Boolean
            val surfaceInfo = E.AttachedSurface(
                surfaceConfig, format, attachedResolution, streamSpec.c, captureTypes, streamSpec.f,
                sessionType, frameRange, strictFrameRate
            )
            existingSurfaces.add(surfaceInfo)
            // attachedSurfaces maps each surface description back to its use case, so specs
            // returned for surfaces can be matched to use cases later.
            attachedSurfaces[surfaceInfo] = useCase
            attachedSpecs[useCase] = streamSpec
        }
        val specPair = Pair(attachedSpecs, attachedSurfaces)
        val surfaceToUseCase: Map<Any?, Any?> = specPair.second
        // Config pairs for the new use cases come from the camera config's factory, falling back
        // to UseCaseConfigFactory.a, together with the factory held in first.
        val useCaseConfigs = J.UseCaseConfigs.v(newUseCases, cameraConfig.d(CameraConfigKeys.a, UseCaseConfigFactory.a) as UseCaseConfigFactory, first as DefaultConfigFactory, targetFrameRate)
        val suggestedSpecs = LinkedHashMap<Any?, Any?>()
        val upperBound: Int
        if (!newUseCases.isEmpty()) {
            val configToUseCase = LinkedHashMap<Any?, Any?>()
            val configToSizes = LinkedHashMap<Any?, Any?>()
            var sensorRect: Rect? = null
            try {
                // A NullPointerException while reading the sensor rect is swallowed; sizes are
                // then resolved with a null sensor size.
                sensorRect = cameraInfo.r()
            } catch (e: NullPointerException) {
                // Sensor size unavailable; resolve without it.
            }
            val sensorSize = if (sensorRect != null) Geometry.f(sensorRect) else null
            val sizeResolver = J.OutputSizes(cameraInfoInternal, sensorSize)
            var isPreviewStabilizationOn = false
            for (useCase in newUseCases as ArrayList<y.UseCase>) {
                val configPair = requireNotNull(useCaseConfigs.get(useCase)) as J.ConfigPair
                val mergedConfig: UseCaseConfig = useCase.q(cameraInfoInternal, configPair.a, configPair.b)
                configToUseCase[mergedConfig] = useCase
                configToSizes[mergedConfig] = sizeResolver.e(mergedConfig)
                if (useCase is Preview || useCase is S.StreamSharing) {
                    // The flag is overwritten rather than combined, so the last Preview or
                    // StreamSharing in the list decides it, depending on whether its merged
                    // config's r() equals 2.
                    isPreviewStabilizationOn = mergedConfig.r() == 2
                }
            }
            val manager = checkNotNull(second as SupportedCombinations?)
            val attachedSurfaceList = ArrayList<Any?>(surfaceToUseCase.keys)
            val iterator = newUseCases.iterator()
            var hasMatchingUseCase = false
            while (iterator.hasNext()) {
                // Stops at the first new use case that J.UseCaseConfigs.z accepts; one match is
                // enough to set the flag.
                if (J.UseCaseConfigs.z(iterator.next() as y.UseCase)) {
                    hasMatchingUseCase = true
                    break
                }
            }
            Preconditions.checkArgument("No new use cases to be bound.", !configToSizes.isEmpty())
            val combination = manager.b.get(cameraId) as SurfaceCombinations?
            Preconditions.checkArgument("No such camera id in supported combination list: " + cameraId, combination != null)
            val resolved = combination!!.j(
                cameraMode, attachedSurfaceList, configToSizes, isPreviewStabilizationOn, hasMatchingUseCase, featureFlag
            )
            for ((config, useCase) in configToUseCase) {
                val spec = requireNotNull((resolved.a as Map<*, *>)[config])
                suggestedSpecs[useCase] = spec
            }
            // Specs that resolution returns for already attached surfaces replace their old ones.
            // For attached A with spec S1 and new B, resolved.a {cfgB→S2} and resolved.b
            // {surfA→S3} give {A→S3, B→S2}.
            for (entry in (resolved.b as Map<*, *>).entries) {
                if (surfaceToUseCase.containsKey(entry.key)) {
                    val useCase = requireNotNull(surfaceToUseCase[entry.key])
                    suggestedSpecs[useCase] = entry.value
                }
            }
            upperBound = resolved.c
        } else {
            // With no new use cases nothing is resolved, the bound is Int.MAX_VALUE and only the
            // attached specs are returned.
            upperBound = Int.MAX_VALUE
        }
        val attached: Map<Any?, Any?> = specPair.first
        // Attached specs are copied first and suggested ones put over them, so a suggestion wins
        // for the same use case and insertion order keeps attached use cases first.
        val allSpecs = LinkedHashMap<Any?, Any?>(attached)
        allSpecs.putAll(suggestedSpecs)
        return J.StreamSpecResult(upperBound, allSpecs)
    }

    override fun n(observer: ValueReceiver) {
        // Removal happens under the map's lock. The wrapper's active flag is cleared there, before
        // the task that handles it is queued on the main executor.
        synchronized(second as HashMap<*, *>) {
            val wrapper = (second as HashMap<Any?, Any?>).remove(observer) as ObserverWrapper?
            if (wrapper != null) {
                wrapper.active.set(false)
                MainExecutors.d().execute(DispatchTask(16, this, wrapper))
            }
        }
    }

    /** Wraps the image with the tag of the pending request, which is then cleared. */
    fun wrapImage(image: ImageFrame?): WrappedImage? {
        if (image == null) {
            return null
        }
        val tagBundle: E.CaptureTags
        // With no pending request the default tag bundle is used.
        if ((second as CaptureListener?) == null) {
            tagBundle = E.CaptureTags.b
        } else {
            val request = second as CaptureListener
            // The tag is keyed by the request's i value and holds the first element of its j list.
            val tag = Pair(request.i, request.j.get(0))
            val tags = ArrayMap<String, Any?>()
            tags[tag.first as String] = tag.second
            tagBundle = E.CaptureTags(tags)
        }
        // The pending request is cleared after use, so its tag goes on at most one image; later
        // images get the default bundle until second is set again.
        second = null
        return WrappedImage(image, Size(image.width, image.height), J.CaptureFrameInfo(J3.TaggedCaptureResult(null, tagBundle, image.g().h())))
    }

    override fun onMethodCall(call: IncomingCall, result: channel.CallResult) {
        // Arguments that are not a map throw before any state changes.
        require(call.arguments is Map<*, *>) { "Map arguments expected" }
        val manager = second as ResultManager
        val isReady = manager.x
        // Only one result may wait at a time. If the ready flag was already false, the previous
        // waiting result is completed with the unavailable string before being replaced.
        if (isReady.compareAndSet(true, false)) {
            SharePlusPendingIntent.a = ""
            isReady.set(false)
            manager.w = result as channel.CallResult
        } else {
            val pending = manager.w
            pending?.success("dev.fluttercommunity.plus/share/unavailable")
            SharePlusPendingIntent.a = ""
            isReady.set(false)
            manager.w = result as channel.CallResult
        }
        try {
            val target = first as ActionTarget
            when (call.method) {
                "share" -> {
                    // For share, text must be a non-null String while subject may be null; a wrong
                    // or missing text throws and is handled below.
                    target.s(call.argument<Any?>("text") as String, call.argument<Any?>("subject") as String?)
                    return
                }
                "shareUri" -> {
                    target.s(call.argument<Any?>("uri") as String, null)
                    return
                }
                "shareFiles" -> {
                    // paths is required; its absence throws a NullPointerException, which is
                    // caught below and reported as an error.
                    val paths = call.argument<Any?>("paths")!!
                    target.t(
                        paths as List<*>, call.argument<Any?>("mimeTypes") as List<*>?,
                        call.argument<Any?>("text") as String?, call.argument<Any?>("subject") as String?
                    )
                    return
                }
                else -> {
                    (result as channel.CallResult).notImplemented()
                    return
                }
            }
        } catch (e: Throwable) {
            // On any failure the ready flag is restored and the stored result dropped, so the
            // error reply below is the only answer to this call.
            manager.x.set(true)
            manager.w = null
            val message = e.message
            (result as channel.CallResult).error("Share failed", message, e)
        }
    }

    override fun p(executor: Executor, observer: ValueReceiver) {
        synchronized(second as HashMap<*, *>) {
            val observers = second as HashMap<Any?, Any?>
            // Registering an observer that is already present deactivates its old wrapper before
            // the new one replaces it.
            val previous = observers[observer] as ObserverWrapper?
            if (previous != null) {
                previous.active.set(false)
            }
            // The executor must be a SequentialExecutor; any other type throws ClassCastException
            // here while the lock is held.
            val wrapper = ObserverWrapper(executor as H.SequentialExecutor, observer)
            observers[observer] = wrapper
            // The previous wrapper, which may be null, and the new one are handed together to one
            // task on the main executor.
            MainExecutors.d().execute(E.ObserverSwap(this, previous, wrapper, 2))
            return
        }
    }

    /** Reads the component registrars declared in the discovery service's metadata. */
    fun discoverComponents(): ArrayList<Any?> {
        val registrars = ArrayList<Any?>()
        val discovery = second as e5.c_2
        val context = first as Context
        val serviceClass = discovery.x as Class<*>
        var metadata: BaseBundle? = null
        try {
            val packageManager = context.packageManager
            // A missing PackageManager, missing service info or unknown component only logs a
            // warning and leaves metadata null, which yields an empty list.
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(ComponentName(context, serviceClass), 128)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    metadata = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val names: List<String>
        if (metadata == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            names = Collections.emptyList()
        } else {
            val found = ArrayList<String>()
            names = found
            for (key in metadata.keySet()) {
                // An entry counts only when its value is the registrar marker and its key has the
                // prefix.
                if ("com.google.firebase.components.ComponentRegistrar" == metadata.get(key)
                    && key.startsWith("com.google.firebase.components:")
                ) {
                    // The prefix is 31 characters long, so
                    // "com.google.firebase.components:x.y.Registrar" yields "x.y.Registrar".
                    found.add(key.substring(31))
                }
            }
        }
        for (name in names) {
            // Names are only wrapped here, in order; no class is loaded or instantiated.
            registrars.add(K4.DiscoveredRegistrar(name, 0))
        }
        return registrars
    }

    val activeAndAttachedUseCases: E.SessionConfigCollector
        get() {
            val builder = E.SessionConfigCollector()
            val arrayList = ArrayList<String>()
            for (entry in second as LinkedHashMap<String, UseCaseAttachInfo>) {
                val info = entry.value
                // Requires both e and f. Entries come out in the map's insertion order, and their
                // ids are logged with the camera id held in first.
                if (info.f && info.e) {
                    val key = entry.key
                    builder.a(info.a)
                    arrayList.add(key)
                }
            }
            CamLog.debug("UseCaseAttachState", "Active and attached use case: " + arrayList + " for camera: " + (first as String))
            return builder
        }

    val allUseCases: E.SessionConfigCollector
        get() {
            val builder = E.SessionConfigCollector()
            val arrayList = ArrayList<String>()
            for (entry in second as LinkedHashMap<String, UseCaseAttachInfo>) {
                val info = entry.value
                // Despite the log text, only entries with e set are included.
                if (info.e) {
                    builder.a(info.a)
                    arrayList.add(entry.key)
                }
            }
            CamLog.debug("UseCaseAttachState", "All use case: " + arrayList + " for camera: " + (first as String))
            return builder
        }

    val attachedSessionConfigs: Collection<Any?>
        get() {
            val list = ArrayList<Any?>()
            for (entry in second as LinkedHashMap<String, UseCaseAttachInfo>) {
                if (entry.value.e) {
                    list.add(entry.value.a)
                }
            }
            // Returns a read-only view of a fresh list, so later changes to the map do not show up
            // in it.
            return Collections.unmodifiableCollection(list)
        }

    val attachedUseCaseConfigs: Collection<Any?>
        get() {
            val list = ArrayList<Any?>()
            for (entry in second as LinkedHashMap<String, UseCaseAttachInfo>) {
                if (entry.value.e) {
                    // Same filter as attachedSessionConfigs, but collects each entry's b instead
                    // of its a.
                    list.add(entry.value.b)
                }
            }
            return Collections.unmodifiableCollection(list)
        }

    /** Instantiates the extension extractor; returns null once its class is known to be missing. */
    fun createExtractor(vararg args: Any?): F1.Extractor? {
        // The flag serves both as the lock and as the memory of a failed class load.
        val loadFailed = second as AtomicBoolean
        val constructor: Constructor<*>? = synchronized(loadFailed) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    (first as A2.ExtractorLoader).g()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            // The instance is created outside the lock; any failure becomes an
            // IllegalStateException.
            return constructor.newInstance(*args) as F1.Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    fun isUseCaseAttached(useCaseId: String): Boolean {
        val map = second as LinkedHashMap<String, UseCaseAttachInfo>
        // An unknown id counts as not attached.
        if (!map.containsKey(useCaseId)) {
            return false
        }
        return (map[useCaseId] as UseCaseAttachInfo).e
    }

    fun completeWith(text: String) {
        val state = first as E5.KeyEventAnswer
        // The answer state is reset before the text reaches the receiver.
        state.a = false
        state.b = null
        (second as J5.TextReceiver).s(text)
    }

    override fun y(events: events.EventSink) {
        // Holds the event sink in first, replacing any earlier one.
        first = events
    }

    /** Returns the motion event with the given id, dropping older pending ones. */
    fun popMotionEvent(eventId: MotionEventId): MotionEvent? {
        var pendingIds: PriorityQueue<Long>
        var events: LongSparseArray<MotionEvent>
        var id: Long
        do {
            pendingIds = second as PriorityQueue<Long>
            val empty = pendingIds.isEmpty()
            events = first as LongSparseArray<MotionEvent>
            id = eventId.a
            // Pending ids and events older than the requested id are discarded until the smallest
            // pending id is at least the requested one.
            if (empty || pendingIds.peek() >= id) {
                break
            }
            events.remove(pendingIds.poll())
        } while (true)
        // For pending [3, 5, 8] and id 5, the loop drops 3 and its event, 5 is polled here, and
        // event 5 is returned and removed, leaving 8. For id 6, both 3 and 5 are dropped, 8 stays,
        // and get(6) may return null.
        if (!pendingIds.isEmpty() && pendingIds.peek() == id) {
            pendingIds.poll()
        }
        val event = events.get(id)
        events.remove(id)
        return event
    }

    /**
     * Takes second before first and stores them the other way round; reversed does not change the
     * stored order.
     */
    constructor(kind: Int, secondValue: Any?, firstValue: Any?, reversed: Boolean) : this(kind, firstValue, secondValue)

    /**
     * Unlike the single-argument constructor, leaves both fields null whatever the kind is.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 11 holds the callbacks in first and the result of g8() in second, then calls S4_2.b().
     */
    constructor(callbacks: E0.EventChannel?) : this(11, callbacks, g8()) {
        S4_2.b()
    }

    constructor(service: h0_2, name: String?) : this(24, name, service)

    /**
     * Kind 25 supplies the trigger and service that saveTriggerUri and the default branches of
     * onResult and onError cast.
     */
    constructor(scion: T0_2, trigger: C1_2?) : this(25, trigger, scion)

    constructor(service: y1_2) : this(26, null, service)

    /**
     * first is assigned after the primary constructor has stored null, so it always ends up
     * holding the telemetry client; second starts at -1.
     */
    constructor(context: Context?) : this(8, null, AtomicLong(-1L)) {
        val options = n3.TelemetryOptions("mlkit:vision")
        first = p3.TelemetryClient(context, p3.TelemetryClient.i, options, l3.ClientSettings.b)
    }

    constructor(service: AppMeasurementDynamiteService, listener: com.google.android.gms.internal.measurement.S_2?) :
        this(27, listener, service)

    /**
     * Kind 12 keeps the event channel in second and registers this handler on it.
     */
    constructor(binaryMessenger: messaging.MessengerHost) : this(12, null, null) {
        val channel = E0.EventChannel(binaryMessenger, "dev.steenbakker.mobile_scanner/scanner/event")
        second = channel
        channel.I(this)
    }

    /**
     * Kind 0 holds the share target and result manager that onMethodCall uses.
     */
    constructor(target: ActionTarget?, manager: ResultManager) : this(0, target, manager)

    /**
     * Kind 21 pairs the key channel with a new combiner, as required by f().
     */
    constructor(channel: e5.c_2?) : this(21, channel, DeadKeyCombiner())

    /**
     * Kind 20 gets a kind-19 handler as second, which holds a lock and a linked map.
     */
    constructor(source: J2.b_2?) : this(20, source, MultiplexHandler(19))

    constructor(source: D1.r_2?, config: D1.v_2?) : this(5, source, config) {
        val state = a1.n_2()
        a1.o_2(state)
    }

    /**
     * Kind 10 starts with an empty attach map; the camera id in first appears only in the debug
     * logs.
     */
    constructor(cameraId: String?) : this(10, cameraId, LinkedHashMap<String, UseCaseAttachInfo>())

    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            19 -> {
                first = ReentrantLock()
                second = LinkedHashMap<Any?, Any?>()
                return
            }
            22 -> {
                // Kind 22 holds the event array and the id queue that popMotionEvent keeps in
                // step.
                first = LongSparseArray<MotionEvent>()
                second = PriorityQueue<Long>()
                return
            }
            29 -> {
                // Kind 29 stores each quirk looked up from DeviceQuirks; either may be null.
                first = L.DeviceQuirks.a.b(ImageCaptureFailedForSpecificCombinationQuirk::class.java) as ImageCaptureFailedForSpecificCombinationQuirk?
                second = L.DeviceQuirks.a.b(PreviewGreenTintQuirk::class.java) as PreviewGreenTintQuirk?
                return
            }
            else -> {
                // Any other kind gets a live value and the observer map that p() and n() lock on.
                first = observable.LiveValue()
                second = HashMap<Any?, Any?>()
                return
            }
        }
    }

    /**
     * Kind 3 wraps a reader; second starts null, so images get the default tags until a request is
     * stored.
     */
    constructor(reader: K1_2?) : this(3, reader, null)

    /**
     * second starts null; resolveStreamSpecs needs it set to the combinations table, or
     * checkNotNull throws.
     */
    constructor(manager: DefaultConfigFactory?) : this(23, manager, null)

    /**
     * Kind 17 starts with the load-failed flag false, so the first createExtractor call asks the
     * loader.
     */
    constructor(loader: A2.ExtractorLoader?) : this(17, loader, AtomicBoolean(false))
}
