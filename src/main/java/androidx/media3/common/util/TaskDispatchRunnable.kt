/*
 * Packs a numeric kind and up to three untyped arguments into one Runnable, so that a single class
 * can carry many different deferred callbacks to an executor, handler or thread pool. run()
 * switches on kind, casts each argument to the type that branch expects and then does that
 * branch's work. The work ranges from completing futures and forwarding player, storage,
 * performance and bug-report events to file work such as saving and zipping view images. The four
 * fields are set once at construction and never changed, so each instance always performs the same
 * branch; any kind other than 0 to 28 falls to the last branch. Passing an argument of the wrong
 * type for a kind fails with ClassCastException only when run() is called, not when the object is
 * built.
 */
package androidx.media3.common.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewParent
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.room.QueryInterceptorDatabase
import androidx.work.Logger
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.generationalId
import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.datadog.android.core.internal.persistence.file.FileOrchestrator
import com.datadog.android.rum.internal.ndk.DatadogNdkCrashHandler
import com.datadog.android.v2.api.SdkCore
import com.datadog.android.v2.core.internal.storage.ConsentAwareStorage
import com.datadog.android.v2.core.internal.storage.DataWriter
import com.datadog.android.v2.core.internal.storage.FileEventBatchWriter
import com.datadog.android.v2.core.internal.storage.NoOpEventBatchWriter
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.crashlytics.internal.common.e
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.library.InstabugNetworkJob
import com.instabug.library._InstabugActivity
import com.instabug.library.core.InitialScreenshotHelper
import com.instabug.library.core.InstabugCore
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.video.MediaProjectionHelper
import com.instabug.library.model.AssetEntity
import com.instabug.library.model.Attachment
import com.instabug.library.model.common.Session
import com.instabug.library.networkv2.request.Request
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class TaskDispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
) : Runnable {
    // Same arguments, but the first two objects are given in swapped order.
    constructor(secondArg: Any?, firstArg: Any?, thirdArg: Any?, kind: Int) : this(kind, firstArg, secondArg, thirdArg)

    /**
     * Returns nothing: every branch reports its result through side effects on the objects it was
     * given. Exceptions propagate to the caller's thread, except in the branches that catch them.
     */
    override fun run() {
        when (kind) {
            0 -> { // applies the async function to the finished input future
                // The casts are unchecked generics, so a future of the wrong element type is not
                // detected here.
                val future = firstArg as ListenableFuture<Any?>
                val settable = secondArg as SettableFuture<Any?>
                val fn = thirdArg as AsyncFunction<Any?, Any?>
                var value: Any? = null
                try {
                    // Futures.getDone requires the input to be finished already and throws
                    // IllegalStateException otherwise. That exception is a RuntimeException and is
                    // stored in settable below, so this branch must only be scheduled after the
                    // input future completes.
                    value = Futures.getDone(future)
                } catch (cancelled: CancellationException) {
                    // Cancellation of the input becomes cancellation of the output; false means a
                    // running computation is not interrupted.
                    settable.cancel(false)
                    return
                } catch (ee: ExecutionException) {
                    // Unwraps the ExecutionException so the output fails with the input's own
                    // exception. If the wrapper has no cause, the wrapper itself is stored.
                    settable.setException(ee.cause ?: ee)
                    return
                } catch (re: RuntimeException) {
                    settable.setException(re)
                    return
                } catch (err: Error) {
                    // Errors are stored rather than thrown, so the output future completes in
                    // every failure case of the input.
                    settable.setException(err)
                    return
                }
                try {
                    // setFuture ties the output to the future that apply returns, so its later
                    // value, failure or cancellation becomes the output's. If apply throws, or
                    // returns null (Guava rejects a null future), the catch below stores that
                    // throwable instead.
                    settable.setFuture(fn.apply(value))
                } catch (t: Throwable) {
                    settable.setException(t)
                }
            }

            1 -> { // runs the task unless cancelled, then completes with the given value
                val settable = secondArg as SettableFuture<Any?>
                val task = firstArg as Runnable
                val value = thirdArg
                try {
                    // A cancelled output skips the task entirely. Otherwise the value is set only
                    // after task.run() returns normally, so the output never completes while the
                    // task is still running.
                    if (!settable.isCancelled) {
                        task.run()
                        settable.set(value)
                    }
                } catch (t: Throwable) {
                    // Any throwable from the task, Errors included, fails the output instead of
                    // escaping from run().
                    settable.setException(t)
                }
            }

            2 -> { // audio input format changed
                val dispatcher = firstArg as AudioRendererEventListener.EventDispatcher
                val format = secondArg as Format
                val evaluation = thirdArg as DecoderReuseEvaluation?
                dispatcher.b!!.onAudioInputFormatChanged(format, evaluation)
            }

            3 -> { // DRM session manager error
                val dispatcher = firstArg as DrmSessionEventListener.EventDispatcher
                val listener = secondArg as DrmSessionEventListener
                val value = thirdArg as Exception
                // The listener receives the window index and media period id held by the
                // dispatcher, so it can tell which period the error belongs to.
                listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, value)
            }

            4 -> { // media load data event
                val dispatcher = firstArg as MediaSourceEventListener.EventDispatcher
                val listener = secondArg as MediaSourceEventListener
                val value = thirdArg as MediaLoadData
                // Same pattern as the DRM branch: the dispatcher supplies the window index and
                // media period id, and the listener gets the load data unchanged.
                listener.l(dispatcher.windowIndex, dispatcher.mediaPeriodId, value)
            }

            5 -> { // always throws
                val database = firstArg as QueryInterceptorDatabase
                val query = secondArg as String
                val bindArgs = thirdArg as List<*>
                throw NullPointerException()
            }

            6 -> { // worker finished: clean up and notify the execution listeners
                val processor = secondArg as Processor
                val future = firstArg as ListenableFuture<Boolean>
                val worker = thirdArg as WorkerWrapper
                var value: Boolean
                try {
                    // future.get() blocks until the worker's future finishes. An interrupt or an
                    // execution failure is treated as reschedule = true. For example, a worker
                    // that threw yields value = true, and every listener is told to reschedule.
                    value = future.get()
                } catch (e: InterruptedException) {
                    value = true
                } catch (e: ExecutionException) {
                    value = true
                }
                // The lookup, the removal and the notifications happen while holding processor.k,
                // so other code that synchronizes on the same object cannot interleave between
                // them.
                synchronized(processor.k) {
                    val workGenerationalId = worker.d.generationalId()
                    val workSpecId = workGenerationalId.workSpecId
                    // Reference equality (===): processor.b runs only when processor.c returns
                    // this exact wrapper object. A different wrapper registered under the same id
                    // is left in place.
                    if (processor.c(workSpecId) === worker) {
                        processor.b(workSpecId)
                    }
                    Logger.get().a(Processor.l, "${processor.javaClass.simpleName} $workSpecId executed; reschedule = $value")
                    // Listeners are called in list order while the lock is held, each with the
                    // generational id and the same reschedule flag.
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workGenerationalId, value)
                    }
                }
            }

            7 -> { // BrazeFeedFragment
                val fragment = firstArg as BrazeFeedFragment
                val event = secondArg as FeedUpdatedEvent
                val listView = thirdArg as ListView
                // The arguments are passed in a different order from the fields: list view, then
                // event, then fragment.
                BrazeFeedFragment.m1(listView, event, fragment)
            }

            8 -> { // InAppMessageImmersiveBaseView
                val view = firstArg as View
                val child = secondArg as InAppMessageImmersiveBaseView
                val parent = thirdArg as ViewParent
                // Passed in field order to the static helper.
                InAppMessageImmersiveBaseView.a(view, child, parent)
            }

            9 -> { // DatadogNdkCrashHandler
                val handler = firstArg as DatadogNdkCrashHandler
                val sdkCore = secondArg as SdkCore
                val writer = thirdArg as DataWriter<Any?>
                DatadogNdkCrashHandler.b(handler, sdkCore, writer)
            }

            10 -> { // hands a batch writer to the callback, or a no-op one when there is no file
                val fileOrchestrator = firstArg as FileOrchestrator?
                val storage = secondArg as ConsentAwareStorage
                val onAsync = thirdArg as Function1<Any, Unit>
                // a() is called once per run. b() is asked for a read file only when a() gave a
                // non-null file.
                val lastWriteFile = fileOrchestrator?.a()
                val lastReadFile = if (lastWriteFile != null) fileOrchestrator?.b(lastWriteFile) else null
                // A FileEventBatchWriter is built only when both the orchestrator and its file
                // exist. For example, an orchestrator whose a() returns null still yields a
                // NoOpEventBatchWriter.
                val writer: Any =
                    if (fileOrchestrator == null || lastWriteFile == null) {
                        NoOpEventBatchWriter()
                    } else {
                        FileEventBatchWriter(
                            lastWriteFile,
                            lastReadFile,
                            storage.d,
                            storage.e,
                            storage.h,
                            storage.g,
                        )
                    }
                // The callback is invoked exactly once per run, with one of the two writers, so
                // callers always get a writer back.
                onAsync.invoke(writer)
            }

            11 -> { // runs the callable and forwards its task's outcome to the completion source
                val callable = firstArg as Callable<Task<Any>>
                val executor = secondArg as Executor
                val taskCompletionSource = thirdArg as TaskCompletionSource<Any>
                try {
                    // The callable runs on the current thread. The task it returns is handed the
                    // executor together with e(1, taskCompletionSource), which carries the
                    // completion source along.
                    callable.call().h(
                        executor,
                        e(1, taskCompletionSource),
                    )
                } catch (ex: Exception) {
                    // Only an Exception thrown synchronously by call() or by the h(...) call lands
                    // here; Errors propagate out of run().
                    taskCompletionSource.a(ex)
                }
            }

            12 -> { // SessionManager
                val manager = firstArg as SessionManager
                val context = secondArg as Context
                val session = thirdArg as PerfSession
                SessionManager.b(manager, context, session)
            }

            13 -> { // TransportManager trace metric
                val manager = firstArg as TransportManager
                val value = secondArg as TraceMetric
                val value2 = thirdArg as ApplicationProcessState
                // A fresh builder is created on every run, so each run sends exactly one metric.
                // The three metric branches differ only in which static setter (L, M or K)
                // receives the metric.
                val builder = PerfMetric.newBuilder()
                builder.p()
                PerfMetric.L(builder.c, value)
                // The builder goes to the manager together with the application process state
                // given as thirdArg.
                manager.d(builder, value2)
            }

            14 -> { // TransportManager network request metric
                val manager = firstArg as TransportManager
                val value = secondArg as NetworkRequestMetric
                val value2 = thirdArg as ApplicationProcessState
                val builder = PerfMetric.newBuilder()
                builder.p()
                PerfMetric.M(builder.c, value)
                manager.d(builder, value2)
            }

            15 -> { // TransportManager gauge metric
                val manager = firstArg as TransportManager
                val value = secondArg as GaugeMetric
                val value2 = thirdArg as ApplicationProcessState
                val builder = PerfMetric.newBuilder()
                builder.p()
                PerfMetric.K(builder.c, value)
                manager.d(builder, value2)
            }

            // A null key or container is passed through unchanged; the listener must accept nulls.
            16 -> { // passes the parameter key and its container to the listener
                val callback = firstArg as BiConsumer<String?, ConfigContainer?>
                val key = secondArg as String?
                val container = thirdArg as ConfigContainer?
                callback.accept(key, container)
            }

            // listener.c is invoked on every run to obtain the use case. When it yields null,
            // nothing is reported. The pair always holds the running session first.
            17 -> { // reports the running session together with the other session
                val listener = firstArg as com.instabug.apm.appflow.c
                val runningSession = secondArg as Session
                val session = thirdArg as Session?
                val useCase = listener.c.invoke() as com.instabug.apm.appflow.usecases.j?
                useCase?.invoke(Pair(runningSession, session))
            }

            18 -> { // ends the custom ui trace for the activity
                val handler = firstArg as com.instabug.apm.handler.uitrace.customuitraces.b
                val activity = secondArg as Activity
                com.instabug.apm.logger.internal.a.f("Ui trace  is ending in " + activity.javaClass.simpleName)
                // The hang-detector step is posted rather than run inline, and it is skipped
                // entirely when handler.d is null.
                val uiHangsDetector = handler.d
                if (uiHangsDetector != null) {
                    val frameDispatcher = uiHangsDetector as com.instabug.apm.uitrace.uihangs.b
                    frameDispatcher.b.post(com.instabug.apm.uitrace.uihangs.h(frameDispatcher, handler, 0))
                }
                // Any Exception from the two calls is caught and reported as a non-fatal, so
                // ending a trace never throws out of run().
                try {
                    handler.h_2.a(handler)
                    handler.g.a(handler)
                    com.instabug.apm.logger.internal.a.f("uiTraceModel is null, can't insert to DB")
                } catch (ignore: Exception) {
                    com.instabug.library.diagnostics.nonfatals.c.c("Unable to end ui trace", 0, ignore)
                }
            }

            19 -> { // works out the launch type (cold, warm or hot) and stores the app launch
                val recorder = firstArg as com.instabug.apm.lifecycle.d
                val activity = secondArg as Activity
                val metric = thirdArg as EventTimeMetricCapture
                var launchType: String? = null
                val screenName = activity.javaClass.name
                val cache = recorder.c_3
                // When cache.d is set, the ACTIVITY_START stage (if present) gets its c value from
                // metric.a() before metric.c() is called. This happens whatever launch type
                // follows.
                if (cache.d) {
                    val startStage = cache.f[com.instabug.apm.model.a.ACTIVITY_START] as com.instabug.apm.model.b?
                    if (startStage != null) {
                        startStage.c = metric.a()
                    }
                    metric.c()
                    // Cold is chosen only when both cache.a_4 and recorder.a_4 are true. If
                    // cache.a_4 is true but recorder.a_4 is false, the launch type stays null and
                    // nothing is stored.
                    if (cache.a_4) {
                        if (recorder.a_4) {
                            launchType = "cold"
                        }
                    } else {
                        // With cache.a_4 false: b true and c false gives "hot"; b and c both false
                        // gives "warm"; any case with c true gives null.
                        launchType =
                            if (cache.b && !cache.c) "hot"
                            else if (!cache.b && !cache.c) "warm"
                            else null
                    }
                } else if (cache.b && !cache.c) {
                    // Without cache.d, only the b true and c false case counts, always as "hot",
                    // and it stamps the ACTIVITY_START stage the same way as above.
                    launchType = "hot"
                    val startStage = cache.f[com.instabug.apm.model.a.ACTIVITY_START] as com.instabug.apm.model.b?
                    if (startStage != null) {
                        startStage.c = metric.a()
                    }
                    metric.c()
                }
                if (launchType != null) {
                    // A launch type is recorded only when the configuration's c check accepts it;
                    // otherwise the flags are just reset below.
                    if ((recorder.d_2.value as com.instabug.apm.configuration.c).c(launchType)) {
                        val stageMetricMap = cache.f
                        // A shallow copy of the stage map: later changes to cache.f do not change
                        // which stages are read here, but the stage objects themselves are shared.
                        val stageMetricMapClone = stageMetricMap.toMutableMap()
                        var cachedEntry: com.instabug.apm.cache.model.a? = null
                        // An entry is built only when an ACTIVITY_START stage exists. Without one,
                        // nothing is cached or recorded for this launch.
                        if (stageMetricMapClone[com.instabug.apm.model.a.ACTIVITY_START] != null) {
                            val entry = com.instabug.apm.cache.model.a()
                            entry.c = screenName
                            entry.b = launchType
                            when (launchType) {
                                "cold" -> {
                                    val appCreationStage =
                                        stageMetricMapClone[com.instabug.apm.model.a.APP_CREATION] as com.instabug.apm.model.b?
                                    val activityStartStage =
                                        stageMetricMapClone[com.instabug.apm.model.a.ACTIVITY_START] as com.instabug.apm.model.b?
                                    if (appCreationStage != null && activityStartStage != null) {
                                        entry.d = appCreationStage.a_4
                                        // The duration runs from the creation stage's b to the
                                        // start stage's c. For example, b = 1000 and c = 1800 give
                                        // e = 800. When either stage is missing, d and e keep
                                        // their defaults.
                                        entry.e = activityStartStage.c - appCreationStage.b
                                    }
                                    val attributes = com.instabug.apm.lifecycle.f.b(stageMetricMapClone, cache)
                                    val activityOnCreateStage =
                                        stageMetricMapClone[com.instabug.apm.model.a.APP_CREATION] as com.instabug.apm.model.b?
                                    attributes["ap_on_c_mus_st"] = (activityOnCreateStage?.a_4 ?: 0L).toString()
                                    // Same subtraction as above on the APP_CREATION stage: c = 500
                                    // and b = 200 give "300".
                                    attributes["ap_on_c_mus"] = (
                                        if (activityOnCreateStage != null) activityOnCreateStage.c - activityOnCreateStage.b else 0L
                                    ).toString()
                                    entry.f = attributes
                                }
                                "warm" -> {
                                    val activityCreationStage =
                                        stageMetricMapClone[com.instabug.apm.model.a.ACTIVITY_CREATION] as com.instabug.apm.model.b?
                                    val activityStartStage =
                                        stageMetricMapClone[com.instabug.apm.model.a.ACTIVITY_START] as com.instabug.apm.model.b?
                                    if (activityCreationStage != null && activityStartStage != null) {
                                        entry.d = activityCreationStage.a_4
                                        // Warm launches measure from the ACTIVITY_CREATION stage:
                                        // b = 2000 and a start-stage c of 2600 give e = 600.
                                        entry.e = activityStartStage.c - activityCreationStage.b
                                    }
                                    entry.f = com.instabug.apm.lifecycle.f.b(stageMetricMapClone, cache)
                                }
                                "hot" -> {
                                    val activityStartStage =
                                        stageMetricMapClone[com.instabug.apm.model.a.ACTIVITY_START] as com.instabug.apm.model.b?
                                    val activityProcess =
                                        stageMetricMapClone[com.instabug.apm.model.a.ACTIVITY_START] as com.instabug.apm.model.b?
                                    if (activityStartStage != null && activityProcess != null) {
                                        entry.d = activityStartStage.a_4
                                        entry.e = activityProcess.c - activityStartStage.b
                                    }
                                    // Hot launches use f.a for the attributes, while cold and warm
                                    // use f.b.
                                    entry.f = com.instabug.apm.lifecycle.f.a(stageMetricMapClone, cache)
                                }
                            }
                            cachedEntry = entry
                        }
                        if (cachedEntry != null) {
                            // The entry is cached even when no session exists. recorder.a is
                            // called only when the current session has a non-null id.
                            cache.g = cachedEntry
                            val sessionId =
                                (com.instabug.apm.di.f.B() as com.instabug.apm.handler.session.d).e()?.a
                            if (sessionId != null) {
                                recorder.a(sessionId, cachedEntry)
                            }
                        }
                    }
                }
                // The flags are reset whether or not anything was recorded. With these values and
                // no other change, a following run computes a null launch type on both paths and
                // stores nothing.
                cache.e = false
                cache.a_4 = false
                cache.b = true
                cache.c = true
            }

            20 -> { // ends the current screen's ui trace when the activity pauses
                val handler = firstArg as com.instabug.apm.uitrace.handler.a
                val activity = secondArg as Activity
                val metricCapture = thirdArg as EventTimeMetricCapture
                // The message is built before the try block so the catch can use it.
                val errorMsg = "error while handling cp ui trace ${handler.h} at onActivityPaused"
                try {
                    // No trace is ended when the screen name is blank, when handler.d_2.e() is
                    // false, or when the activity is an _InstabugActivity.
                    val screenName = if (handler.h.isBlank() ||
                        !handler.d_2.e() || activity is _InstabugActivity
                    ) {
                        null
                    } else {
                        handler.h
                    }

                    if (screenName != null) {
                        // The end time comes from the capture passed in, not from the current
                        // clock.
                        val endTime = metricCapture.c()
                        val endUiTraceModel = com.instabug.apm.uitrace.util.c.a(activity, handler.g, endTime)
                        val traceModel = (handler.e_2 as com.instabug.apm.uitrace.repo.b).a(screenName, endUiTraceModel)
                        // The repository may return null; in that case nothing further is done for
                        // this screen.
                        if (traceModel != null) com.instabug.apm.uitrace.util.c.c(handler.f_2, screenName, traceModel)
                    }
                } catch (t: Throwable) {
                    // Any throwable is reported with the message built above and not rethrown.
                    com.instabug.apm.util.d.a(handler.f_2, errorMsg, t)
                }
            }

            21 -> { // prepares a "Frustrating experience" bug report, with or without a screenshot
                val presenter = firstArg as com.instabug.bug.proactivereporting.ui.b
                val reason = secondArg as String?
                val duration = (thirdArg as Long?) ?: 0L
                IBGDiagnostics.a(presenter.e)
                InstabugCore.j()
                // The view may be absent. Then no label, reason or duration is set, but the
                // screenshot path below still runs.
                val view = presenter.b_3.get() as com.instabug.bug.proactivereporting.ui.a?
                if (view != null) {
                    (view.l1() as AppCompatActivity?)?.let { activity ->
                        com.instabug.bug.c.e().f(activity)
                        // The fixed label is applied first, then the optional reason, then the
                        // duration.
                        com.instabug.bug.c.e().a_4?.l("Frustrating experience")
                        if (reason != null) com.instabug.bug.c.e().a_4?.l(reason)
                        com.instabug.bug.c.e().a_4?.g(duration)
                    }
                }
                SettingsManager.g()
                // When SettingsManager.u() is true, screen projection also needs a live activity
                // and MediaProjectionHelper.a to succeed. Otherwise the settings flag v alone
                // decides.
                val mediaProjectionResultCode = if (SettingsManager.u()) {
                    val view2 = presenter.b_3.get() as com.instabug.bug.proactivereporting.ui.a?
                    val activity = view2?.l1() as AppCompatActivity?
                    activity != null && com.instabug.library.settings.c.a().v &&
                        MediaProjectionHelper.a(activity)
                } else {
                    com.instabug.library.settings.c.a().v
                }
                // True starts the initial screenshot helper; false queues the presenter's task on
                // the pool instead.
                if (mediaProjectionResultCode) {
                    InitialScreenshotHelper.c(com.instabug.bug.proactivereporting.ui.b.a(presenter))
                } else {
                    PoolProvider.p(com.instabug.bug.proactivereporting.ui.d(presenter, 2))
                }
            }

            22 -> { // zips the view hierarchy images and attaches the archive to the bug
                val info = firstArg as com.instabug.bug.screenshot.viewhierarchy.b
                val activity = secondArg as Activity
                val callback = thirdArg as Function0<Unit>
                var fileUri: Uri? = null
                // Locking on the utilities class serializes concurrent zip runs across all
                // instances.
                synchronized(com.instabug.bug.screenshot.viewhierarchy.utilities.c::class.java) {
                    val view = info.n
                    // Without a root view or context, no archive is made, but the cleanup and
                    // callback below still run.
                    if (view != null && view.context != null) {
                        InstabugSDKLogger.g("IBG-BR", "zip viewHierarchy images just started")
                        var zos: ZipOutputStream? = null
                        try {
                            // The archive name carries the current time in milliseconds, so runs
                            // at different times write different files in the directory from
                            // DiskUtils.i.
                            val zipFile = File(
                                (
                                    DiskUtils.i(view.context) + File.separator + "view_hierarchy_attachment_" +
                                        System.currentTimeMillis() + ".zip"
                                    ),
                            )
                            val fos = FileOutputStream(zipFile)
                            zos = ZipOutputStream(fos)
                            val hierarchyInfosList =
                                com.instabug.bug.screenshot.viewhierarchy.c.b(info) as List<com.instabug.bug.screenshot.viewhierarchy.b>
                            // Only hierarchy entries with a saved image path are zipped. Each
                            // entry is named by the info's id plus ".png", and its source file is
                            // deleted after copying.
                            for (hierarchyInfo in hierarchyInfosList) {
                                val imageUri = hierarchyInfo.k
                                if (imageUri != null && imageUri.path != null) {
                                    val file = File(hierarchyInfo.k!!.path)
                                    val zipEntry = ZipEntry(hierarchyInfo.a + ".png")
                                    zos.putNextEntry(zipEntry)
                                    com.instabug.bug.screenshot.viewhierarchy.utilities.c.b(file, zos)
                                    zos.closeEntry()
                                    if (file.delete()) {
                                        InstabugSDKLogger.g("IBG-BR", "file zipped successfully")
                                    }
                                }
                            }
                            InstabugSDKLogger.g(
                                "IBG-BR",
                                "zip viewHierarchy images done successfully",
                            )
                            // The URI is set only when the whole loop finishes. After an
                            // IOException it stays null and nothing is attached.
                            fileUri = Uri.fromFile(zipFile)
                        } catch (e: IOException) {
                            InstabugSDKLogger.c(
                                "IBG-BR",
                                "zip viewHierarchy images got error: " + e.message,
                                e,
                            )
                        } finally {
                            // Closing the ZipOutputStream writes the archive's closing data and
                            // closes the underlying FileOutputStream; it runs on both the success
                            // and the error path.
                            if (zos != null) {
                                try {
                                    zos.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                if (fileUri != null) {
                    InstabugSDKLogger.g(
                        "IBG-BR",
                        "viewHierarchy images zipped successfully, zip file uri: " + fileUri + ", time in MS: " + System.currentTimeMillis(),
                    )
                }
                // The archive is attached only when a current bug and an archive both exist.
                if (com.instabug.bug.c.e().a_4 != null && fileUri != null) {
                    com.instabug.bug.c.e().a_4?.h(fileUri, Attachment.Type.VIEW_HIERARCHY, false)
                }
                // Cleanup and the callback run whether or not zipping succeeded.
                DiskUtils.a(com.instabug.bug.screenshot.viewhierarchy.utilities.c.a(activity))
                callback.invoke()
            }

            23 -> { // saves the view hierarchy bitmap to disk
                val capture = firstArg as com.instabug.bug.screenshot.a
                val info = secondArg as com.instabug.bug.screenshot.viewhierarchy.b
                val callback = thirdArg as Function0<Unit>
                // When capture.a_4 is true, nothing is saved and the callback is not invoked.
                if (!capture.a_4) {
                    if (info.j != null) {
                        InstabugSDKLogger.g(
                            "ActivityViewInspectorTask",
                            "Started saving image on disk, viewHierarchyId: " + info.a,
                        )
                        val rootView = info.n
                        if (rootView != null) {
                            // The image path is the directory from utilities.c.a plus the info's
                            // id plus ".png".
                            val imageFile =
                                File(
                                    com.instabug.bug.screenshot.viewhierarchy.utilities.c.a(rootView.context).getAbsolutePath() +
                                        File.separator + info.a + ".png",
                                )
                            try {
                                val bitmap = info.j
                                if (bitmap != null) {
                                    DiskUtils.j(bitmap, imageFile)
                                    // The URI is set only after the bitmap is written, so a failed
                                    // write leaves info.k unchanged.
                                    info.k = Uri.fromFile(imageFile)
                                } else {
                                    InstabugSDKLogger.b(
                                        "IBG-BR",
                                        "trying to save a null value bitmap",
                                    )
                                }
                            } catch (e: IOException) {
                                InstabugSDKLogger.c(
                                    "IBG-BR",
                                    "save viewHierarchy image got error: " + e.message,
                                    e,
                                )
                            }
                        }
                        // The bitmap reference is cleared even when saving failed or there was no
                        // root view, so the info no longer holds the bitmap.
                        info.j = null
                        InstabugSDKLogger.g(
                            "ActivityViewInspectorTask",
                            "view hierarchy image saved successfully, uri: " + info.k,
                        )
                    }
                    // The callback runs whenever capture.a_4 is false, including when there was no
                    // bitmap to save.
                    callback.invoke()
                }
            }

            24 -> { // early crash network request
                val handler = firstArg as com.instabug.early_crash.network.g
                val id = secondArg as String
                val cacheExecMode = thirdArg as com.instabug.early_crash.threading.a
                handler.b(id, cacheExecMode)
            }

            25 -> { // feature request service
                val service = firstArg as com.instabug.featuresrequest.network.service.a
                val value = secondArg as com.instabug.featuresrequest.models.b
                val value2 = thirdArg as Request.Callbacks<*, *>?
                com.instabug.featuresrequest.network.service.a.a(service, value, value2)
            }

            26 -> { // add comment presenter
                val presenter = firstArg as com.instabug.featuresrequest.ui.addcomment.c
                val email = secondArg as String?
                val comment = thirdArg as String?
                val view = presenter.d
                // Each value is pushed to the view only when non-null; with no view attached, both
                // are dropped.
                if (view != null) {
                    if (email != null) view.b(email)
                    if (comment != null) view.a(comment)
                }
            }

            27 -> { // feature details presenter
                val presenter = firstArg as com.instabug.featuresrequest.ui.featuredetails.d
                val value = secondArg as AssetEntity
                val value2 = thirdArg as com.instabug.featuresrequest.models.a
                com.instabug.featuresrequest.ui.featuredetails.d.a(presenter, value, value2)
            }

            28 -> { // new feature presenter
                val presenter = firstArg as com.instabug.featuresrequest.ui.newfeature.c
                val value = secondArg as String?
                val comment = thirdArg as String?
                com.instabug.featuresrequest.ui.newfeature.c.e(presenter, value, comment)
            }

            else -> { // InstabugNetworkJob
                val job = firstArg as InstabugNetworkJob
                val identifier = secondArg as String
                val runnable = thirdArg as Runnable
                // Only the runnable and the identifier are passed. The job argument is still cast,
                // so a firstArg of another type fails here.
                InstabugNetworkJob.b(runnable, identifier)
            }
        }
    }
}
