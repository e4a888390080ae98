/*
 * One class serves as a single callback object for many unrelated listener, consumer, continuation
 * and factory interfaces. Each instance holds an immutable target and an integer kind. Methods
 * that serve more than one behavior switch on kind, cast target to the type that branch expects,
 * and forward the call to it or to a static helper. Any kind a method does not list falls into
 * that method's else branch. The caller must pair each kind with a target of the matching type, or
 * the cast throws ClassCastException when the callback fires. Several methods ignore kind entirely
 * and always apply their single cast.
 */
package androidx.core.view.inputmethod

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.util.Log
import android.util.Pair
import android.view.Display
import android.view.View
import android.view.Window
import androidx.core.os.CancellationSignal
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.Lifecycle
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.r
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import bo.app.n1
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.cards.ICardListener
import com.braze.ui.feed.view.BaseFeedCardView
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.common.collect.ImmutableList
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.instabug.apm.di.d
import com.instabug.bug.BugReporting
import com.instabug.bug.c
import com.instabug.bug.screenrecording.b
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.bug.view.reporting.h
import com.instabug.library.InstabugState
import com.instabug.library.apichecker.VoidRunnable
import com.instabug.library.core.eventbus.AutoScreenRecordingEventBus
import com.instabug.library.instacapture.screenshot.RootViewInfo
import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper
import com.instabug.library.internal.video.ScreenRecordingEvent
import com.instabug.library.internal.video.ScreenRecordingServiceAction.CustomeActions
import com.instabug.library.model.Attachment
import com.instabug.library.model.session.SessionState
import com.instabug.library.screenshot.ExtraScreenshotHelper
import com.instabug.library.settings.SettingsManager
import com.instabug.library.tracking.FragmentLifeCycleEvent
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.DeviceStateProvider
import com.veltaren.android.SplashActivity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.functions.Predicate
import io.reactivexport.Observable
import io.reactivexport.functions.n
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import timber.log.Timber

/**
 * Shared callback implementation: [kind] selects which behavior runs, [target] is the captured object it works on.
 */
class a(
    val target: Any?,
    val kind: Int
) : InputConnectionCompat.OnCommitContentListener,
    CancellationSignal.OnCancelListener,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    BinarySearchSeeker.SeekTimestampConverter,
    Consumer<Any?>,
    ICardListener,
    SynchronizationGuard.CriticalSection<Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<ConfigContainer?, ConfigFetchHandler.FetchResponse>,
    Transformer<Any?, Any?>,
    d<Any?>,
    VoidRunnable,
    io.reactivexport.functions.Consumer<Any?>,
    h,
    n<Any?, Any?>,
    OnCompleteListener<Any?>,
    ComponentFactory<Any?>,
    Predicate<Any?>,
    Branch.BranchReferralInitListener {

    /**
     * Kinds 0 and 1 return the captured target itself as the component instance, without using the
     * container. Every other kind casts target to CrashlyticsRegistrar and passes both the
     * registrar and the container to CrashlyticsRegistrar.a.
     */
    override fun a(container: ComponentContainer): Any? {
        return when (kind) {
            0, 1 -> target
            else -> CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)
        }
    }

    /**
     * Serves both Consumer interfaces through one method. Kinds not listed below, including
     * unexpected values, reach the else branch, which requires an ExtraScreenshotHelper target and
     * a FragmentLifeCycleEvent argument.
     */
    override fun accept(o: Any?) {
        when (kind) {
            5 -> SubtitleExtractor.b(target as SubtitleExtractor, o as CuesWithTiming)

            6 -> (target as ImmutableList.Builder<CuesWithTiming>).e(o as CuesWithTiming)

            // The event's status field decides the path. Status 1 only stores event.c and does no
            // cleanup. Status 3 calls c() on the video singleton and then cleans up. Statuses 0, 2
            // and 4 pick a URI, may attach it, reopen the reporting screen and clean up. Any other
            // status returns from accept with no cleanup at all.
            22 -> {
                val recordingHelper = target as b
                val event = o as ScreenRecordingEvent
                val status = event.a
                if (status == 1) {
                    c.e().d = event.c
                } else {
                    if (status == 3) {
                        com.instabug.bug.internal.video.b.a().c()
                    } else {
                        // Status 2 keeps event.b without calling c(). Status 0 calls c() and keeps
                        // event.b. Status 4 calls c() and yields null, so nothing is attached on
                        // that path.
                        val uri: Uri? = when (status) {
                            2 -> event.b
                            0 -> {
                                com.instabug.bug.internal.video.b.a().c()
                                event.b
                            }
                            4 -> {
                                com.instabug.bug.internal.video.b.a().c()
                                null
                            }
                            else -> return
                        }
                        // The video is attached as EXTRA_VIDEO only when both the URI and c.e().a
                        // are non-null. A missing holder silently drops the recording.
                        if (uri != null && c.e().a != null) {
                            c.e().a.h(uri, Attachment.Type.EXTRA_VIDEO, false)
                        }
                        // When no activity is currently tracked, the reporting screen is not
                        // reopened, but the subscription cleanup below still runs.
                        val activity = InstabugInternalTrackingDelegate.h.a()
                        if (activity != null) {
                            val applicationContext = activity.applicationContext
                            val intent = Intent(applicationContext, ReportingContainerActivity::class.java)
                            intent.putExtra("com.instabug.library.process", 167)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                        }
                    }
                    // This cleanup runs for statuses 0, 2, 3 and 4. The subscription is disposed
                    // only while d() reports false, so an already-handled subscription is left
                    // alone. The singleton's e flag and its holder's a field are then reset.
                    val subscription = recordingHelper.a
                    if (subscription != null && !subscription.d()) {
                        io.reactivexport.internal.disposables.d.a(recordingHelper.a)
                    }
                    val videoManager = com.instabug.bug.internal.video.b.a()
                    videoManager.e = false
                    val fileHolder = videoManager.d
                    if (fileHolder != null) {
                        fileHolder.a = null
                    }
                }
            }

            24 -> com.instabug.chat.notification.a.d(
                target as com.instabug.chat.notification.a,
                o as InstabugState
            )

            // Status 2 passes event.b to recordingHelper.a. Status 0 passes the same URI and then
            // calls c() on the video singleton. Status 4 passes null and calls c(). Any other
            // status returns early, so neither subscription is disposed.
            25 -> {
                val recordingHelper = target as com.instabug.chat.screenrecording.a
                val event = o as ScreenRecordingEvent
                val status = event.a
                var videoUri: Uri? = event.b
                if (status == 2) {
                    recordingHelper.a(videoUri)
                } else {
                    if (status != 0) {
                        if (status != 4) {
                            return
                        }
                        videoUri = null
                    }
                    recordingHelper.a(videoUri)
                    com.instabug.bug.internal.video.b.a().c()
                }
                // Both helper subscriptions, c and d, are disposed independently, each only when
                // it is non-null and d() reports false.
                val recordingSubscription = recordingHelper.c
                if (recordingSubscription != null && !recordingSubscription.d()) {
                    io.reactivexport.internal.disposables.d.a(recordingHelper.c)
                }
                val stateSubscription = recordingHelper.d
                if (stateSubscription != null && !stateSubscription.d()) {
                    io.reactivexport.internal.disposables.d.a(recordingHelper.d)
                }
                val videoManager = com.instabug.bug.internal.video.b.a()
                videoManager.e = false
                val fileHolder = videoManager.d
                if (fileHolder != null) {
                    fileHolder.a = null
                }
            }

            // Only SessionState.FINISH acts, and only while the recorder's e flag is false and the
            // static InternalAutoScreenRecorderHelper.e() returns true. It then posts STOP_DELETE,
            // calls SettingsManager.g(), clears the n setting and disposes subscription c. Unlike
            // the other branches, it dereferences c without a null check.
            28 -> {
                val autoScreenRecorder = target as InternalAutoScreenRecorderHelper
                if ((o as SessionState) == SessionState.FINISH) {
                    if (!autoScreenRecorder.e && InternalAutoScreenRecorderHelper.e()) {
                        AutoScreenRecordingEventBus.c()
                            .a(CustomeActions.STOP_DELETE)
                        SettingsManager.g()
                        com.instabug.library.settings.c.a().n = false
                        if (!autoScreenRecorder.c.d()) {
                            io.reactivexport.internal.disposables.d.a(autoScreenRecorder.c)
                        }
                    }
                }
            }

            else -> {
                // On RESUMED, the current fragment comes from the tracker's weak reference c while
                // that reference still holds an object; otherwise it comes from c(). Only a
                // BottomSheetDialogFragment counts. Its dialog window is taken only when m is set
                // and the fragment is resumed, not removing and not detached.
                val extraScreenshotHelper = target as ExtraScreenshotHelper
                val fragmentEvent = o as FragmentLifeCycleEvent
                if (fragmentEvent == FragmentLifeCycleEvent.RESUMED) {
                    val trackingDelegate = InstabugInternalTrackingDelegate.h
                    val fragmentReference = trackingDelegate.c
                    val currentFragment: Any? =
                        if (fragmentReference != null && fragmentReference.get() != null) {
                            trackingDelegate.c.get()
                        } else {
                            trackingDelegate.c()
                        }
                    if (currentFragment is BottomSheetDialogFragment) {
                        var window: Window? = null
                        val fragment: DialogFragment = currentFragment
                        if (fragment.m != null && fragment.isResumed && !fragment.isRemoving && !fragment.isDetached) {
                            window = fragment.m.window
                        }
                        val activity = InstabugInternalTrackingDelegate.h.a()
                        // e() followed by h(activity, window) runs only when both an activity and
                        // a window were found. A closed or hidden sheet therefore changes nothing.
                        if (activity != null && window != null) {
                            extraScreenshotHelper.e()
                            extraScreenshotHelper.h(
                                activity,
                                window
                            )
                        }
                    }
                } else if (fragmentEvent == FragmentLifeCycleEvent.DETACHED) {
                    // On DETACHED, e() always runs, and h receives a null window whenever an
                    // activity is tracked. Any other lifecycle event is ignored.
                    extraScreenshotHelper.e()
                    val activity: Activity? = InstabugInternalTrackingDelegate.h.a()
                    if (activity != null) {
                        extraScreenshotHelper.h(activity, null)
                    }
                }
            }
        }
    }

    /**
     * The method behind both function interfaces. Kind 17 serializes, kind 26 draws, and every
     * other kind builds an Observable.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            // The JSON string produced by SessionEvents.b.b is logged at debug level and returned
            // as bytes encoded with Charsets.b.
            17 -> {
                val event = o as SessionEvent
                val json = SessionEvents.b.b(event)
                Log.d("EventGDTLogger", "Session Event: $json")
                return json.toByteArray(Charsets.b)
            }

            // Every key of the map in pair.second is made INVISIBLE before rootViewInfo.a draws
            // onto the canvas in pair.first, so those views are left out of the drawing. Nothing
            // here restores their visibility. The same pair is returned so the next stage receives
            // both the canvas and the map.
            26 -> {
                val rootViewInfo = target as RootViewInfo
                val pair = o as Pair<*, *>
                // Hide the masked views before drawing the root view onto the canvas
                for (view in (pair.second as HashMap<*, *>).keys) {
                    (view as View).visibility = View.INVISIBLE
                }
                rootViewInfo.a.draw(pair.first as Canvas)
                return pair
            }

            else -> {
                val activity = target as Activity
                val pair = o as Pair<*, *>
                // The pair and the captured activity are wrapped in an r of kind 24, and
                // Observable.e turns that into the returned Observable.
                return Observable.e(r(24, pair, activity))
            }
        }
    }

    /**
     * Ignores kind and converts microseconds with timeUs * e / 1,000,000, multiplying first so no
     * precision is lost to integer division. For example, with e = 44,100 and timeUs = 500,000,
     * the result is 22,050. Util.j then clamps the value into 0 to j - 1, so negative or overlong
     * times map to the ends.
     */
    override fun b(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        return Util.j(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    /**
     * Ignores both the container and kind. The captured FetchResponse is wrapped in a Task through
     * Tasks.e.
     */
    override fun c(container: ConfigContainer?): Task<ConfigFetchHandler.FetchResponse> {
        return Tasks.e(target as ConfigFetchHandler.FetchResponse)
    }

    /**
     * Kind 14 handles a report-send task, and every other kind releases a latch.
     */
    override fun d(task: Task<Any?>): Any? {
        return when (kind) {
            14 -> {
                val succeeded = task.p()
                val logger = Logger.a
                // On success, the report's file is deleted after logging. The method returns true
                // even when deletion fails, because that case is only logged. On failure, the
                // exception from task.k() is logged and the method returns false.
                if (succeeded) {
                    val report = task.l() as CrashlyticsReportWithSessionId
                    logger.b(
                        "Crashlytics report successfully enqueued to DataTransport: " + report.c(),
                        null
                    )
                    val reportFile = report.b()
                    if (reportFile.delete()) {
                        logger.b("Deleted report file: " + reportFile.path, null)
                    } else {
                        logger.f("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    true
                } else {
                    logger.f("Crashlytics report could not be enqueued to DataTransport", task.k())
                    false
                }
            }

            else -> {
                // The latch is counted down whatever the task's outcome, so a waiting thread is
                // released after both success and failure. The method returns null.
                val completedSignal = target as CountDownLatch
                completedSignal.countDown()
                null
            }
        }
    }

    /**
     * Kind 0 forwards the task to n1.b. Kind 1 handles an in-app review request. Every other kind
     * calls onComplete on the survey target without looking at the task.
     */
    override fun e(task: Task<Any?>) {
        when (kind) {
            0 -> n1.b(target as n1, task)

            1 -> {
                val reviewCallback = target as com.instabug.survey.a
                // Success hands the ReviewInfo to b, and failure hands a to an Exception that
                // carries task.k(). Any exception raised here, including one thrown by the
                // callback itself, is caught and logged under "IBG-Surveys" instead of
                // propagating.
                try {
                    if (task.p()) {
                        reviewCallback.b(task.l() as ReviewInfo)
                    } else {
                        reviewCallback.a(Exception("GooglePlay in-app review task did not succeed, result: " + task.k()))
                    }
                } catch (e: Exception) {
                    androidx.media3.exoplayer.drm.d.z(
                        e,
                        StringBuilder("Couldn't get GooglePlay in-app review request result"),
                        "IBG-Surveys"
                    )
                }
            }

            else -> (target as com.instabug.survey.b).onComplete()
        }
    }

    /**
     * Runs inside the synchronization guard's critical section. Kinds 8 and 10 return the store
     * call's result. Kind 9 and the fallback return null.
     */
    override fun execute(): Any? {
        return when (kind) {
            8 -> (target as EventStore).e()

            9 -> {
                (target as Uploader).i.b()
                null
            }

            10 -> (target as ClientHealthMetricsStore).d()

            else -> {
                // Calls c.a with the value 1 once for each TransportContext returned by b.O(). An
                // empty collection makes no calls.
                val initializer = target as WorkInitializer
                for (context: TransportContext in initializer.b.O()) {
                    initializer.c.a(context, 1)
                }
                null
            }
        }
    }

    /**
     * Called when the deferred dependency becomes available. Kind 12 stores the native component
     * in the proxy's b field. Every other kind subscribes the captured RemoteConfig listener to
     * the interop from the provider and logs the registration afterwards.
     */
    override fun f(provider: Provider<Any?>) {
        val logger = Logger.a
        when (kind) {
            12 -> {
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                logger.b("Crashlytics native component now available.", null)
                val component = provider.get() as CrashlyticsNativeComponent
                proxy.b.set(component)
            }

            else -> {
                val listener = target as CrashlyticsRemoteConfigListener
                (provider.get() as FirebaseRemoteConfigInterop).a(listener)
                logger.b("Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    /**
     * Ignores kind and forwards to DefaultTrackSelector.i with the captured Parameters. The
     * unchecked cast only adapts the result to the interface's type argument.
     */
    override fun g(rendererIndex: Int, group: TrackGroup, formatSupport: IntArray): List<Nothing> {
        val parameters = target as DefaultTrackSelector.Parameters
        return DefaultTrackSelector.i(rendererIndex, group, parameters, formatSupport) as List<Nothing>
    }

    /**
     * Not an override. It passes the captured feed card view to BaseFeedCardView.b.
     */
    fun h() {
        BaseFeedCardView.b(target as BaseFeedCardView<*>)
    }

    /**
     * k becomes the refresh period in nanoseconds, and l becomes 80% of it, using integer
     * arithmetic. For example, at 60 Hz, k = 16,666,666 and l = 1,333,333,280 / 100 = 13,333,332.
     * With no display, both fields get the fixed value -9223372036854775807 and a warning is
     * logged.
     */
    override fun i(display: Display?) {
        val helper = this.target as VideoFrameReleaseHelper
        if (display != null) {
            helper.k = (1E09 / display.refreshRate).toLong()
            helper.l = helper.k * 80L / 100L
        } else {
            androidx.media3.common.util.Log.h(
                "VideoFrameReleaseHelper",
                "Unable to query display refresh rate"
            )
            helper.k = -9223372036854775807L
            helper.l = -9223372036854775807L
        }
    }

    /**
     * Ignores kind and returns DeviceStateProvider.g for the captured Context.
     */
    override fun invoke(): Any? {
        return DeviceStateProvider.g(target as Context)
    }

    /**
     * A Branch error is only logged through Timber, and the rest of the callback still runs.
     */
    override fun j(referringParams: JSONObject?, error: BranchError?) {
        val activity = target as SplashActivity
        if (error != null) {
            Timber.a.a(error.a)
        }
        val notifications = activity.notifications
        val notificationManager = notifications.notificationManager
        val notificationsEnabled = notificationManager.areNotificationsEnabled()
        val defaultChannel = notificationManager.getNotificationChannel("com_appboy_default_notification_channel")
        // A channel counts as enabled when it does not exist or its importance is not 0, which is
        // NotificationManager.IMPORTANCE_NONE. Subscription requires app notifications to be
        // enabled and both channels to count as enabled. For example, notifications on but
        // SPECIAL_OFFERS at importance 0 yields UNSUBSCRIBED.
        val defaultChannelEnabled = !(defaultChannel != null && defaultChannel.importance == 0)
        val offersChannel = notificationManager.getNotificationChannel("SPECIAL_OFFERS")
        val offersChannelEnabled = !(offersChannel != null && offersChannel.importance == 0)
        val subscribed = notificationsEnabled && defaultChannelEnabled && offersChannelEnabled
        // When brazeUser is null, the Braze update is skipped, but setSubscribed still records the
        // result.
        val brazeUser = notifications.brazeUser
        if (subscribed) {
            brazeUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.SUBSCRIBED)
            notifications.setSubscribed(true)
        } else if (!notificationsEnabled || !subscribed) {
            brazeUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED)
            notifications.setSubscribed(false)
        }
        // Referring params are handed on only when the splash lifecycle has reached at least
        // RESUMED and the params are non-null. Otherwise they are dropped.
        if (activity.lifecycle.b() >= Lifecycle.State.RESUMED && referringParams != null) {
            activity.handleReferringParams(referringParams)
        }
    }

    /**
     * The cancellation signal is forwarded to the captured operation's a().
     */
    override fun onCancel() {
        val operation = target as SpecialEffectsController.Operation
        operation.a()
    }

    /**
     * Kinds 19 and 20 both pass target to androidx.compose.foundation.text.a.x before calling
     * BugReporting.d or BugReporting.j respectively. Every other kind requires an IntArray target,
     * which is passed to BugReporting.i.
     */
    override fun run() {
        when (this.kind) {
            19 -> {
                androidx.compose.foundation.text.a.x(target)
                BugReporting.d()
            }

            20 -> {
                androidx.compose.foundation.text.a.x(target)
                BugReporting.j()
            }

            else -> BugReporting.i(target as IntArray)
        }
    }

    /**
     * The captured Function1 is invoked with o through SharedHelpers.applyChecked. If the result
     * is null or not a Boolean, the cast throws instead of returning false.
     */
    override fun test(o: Any?): Boolean {
        val function = target as Function1<*, *>
        return com.instabug.chat.annotation.SharedHelpers.applyChecked(function, "\$tmp0", o, "p0", o) as Boolean
    }
}
