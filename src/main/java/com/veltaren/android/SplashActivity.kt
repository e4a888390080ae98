/*
 * Launch screen that resets cached state, reads deeplink data, runs injected startup work off the
 * main thread and then moves on to the next screen. onCreate handles launch tracing, clears caches
 * and asks DeeplinkHelper about the intent. onStart runs startupCompletable first, then both task
 * maps concurrently under per-task and overall timeouts, and calls navigateToNext on the UI thread
 * once that chain ends. The Branch session callback, set up in onStart and again in onNewIntent,
 * sets navigationReady, which decides between navigateFromSplash and launchHome. onStop cancels
 * the chain, so each onStart runs all startup tasks again.
 */
package com.veltaren.android

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import com.google.firebase.perf.FirebasePerformance
import com.veltaren.android.analytics.eventtracking.events.AppLaunchMode
import com.veltaren.android.analytics.eventtracking.events.AppOpenEvent
import com.veltaren.android.analytics.performance.AppStartTracer
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.helper.Constants
import com.veltaren.android.helper.L
import com.veltaren.android.job.SendWebPaymentRedirectionFunnelLogJob
import com.veltaren.android.mycourses.SessionPrompts
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.ufg.R
import com.veltaren.android.util.DeeplinkHelper
import com.veltaren.android.util.MetricsHelper
import com.veltaren.android.util.Notifications
import com.veltaren.android.util.SessionCache
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import io.branch.referral.Branch
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.internal.subscribers.LambdaSubscriber
import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

open class SplashActivity : BaseActivity() {

    /**
     * The Branch callback writes this flag and navigateToNext reads it on the UI thread, so
     * volatile keeps the write visible across threads.
     */
    @Volatile
    var navigationReady = false
    private var startTimeMillis = 0L

    @Inject lateinit var application: UdemyApplication
    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var securePreferences: SecurePreferences
    @Inject lateinit var metricsHelper: MetricsHelper
    @Inject lateinit var startupCompletable: Completable

    @Inject
    @field:Named(AppStartupTasks.SPLASH_SEQUENTIAL_TASKS)
    lateinit var startupTasks: Map<String, @JvmSuppressWildcards Completable>

    @Inject
    @field:Named(AppStartupTasks.SPLASH_FIRE_AND_FORGET_TASKS)
    lateinit var backgroundTasks: Map<String, @JvmSuppressWildcards Completable>

    @Inject lateinit var sessionPrompts: SessionPrompts
    @Inject lateinit var sessionCache: SessionCache
    @Inject lateinit var notifications: Notifications
    @Inject lateinit var remoteConfigUtil: RemoteConfigUtil

    /**
     * Assigned in each onStart and cancelled in onStop.
     */
    private lateinit var subscription: LambdaSubscriber<Unit>

    /**
     * Both callback arguments are ignored, so any Branch init result, including an error, marks
     * navigation ready.
     */
    private val branchInitListener = Branch.BranchReferralInitListener { _, _ ->
        navigationReady = true
    }

    /**
     * True when a launcher MAIN intent reaches an activity that is not the task root, meaning the
     * app's task already exists; onCreate then finishes right away.
     */
    override fun shouldSkipEventDebugger(): Boolean {
        return !isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action != null && intent.action == Intent.ACTION_MAIN
    }

    override fun showEventDebugger() {
    }

    /**
     * Copies recognised deeplink fields into metricsHelper.preferences. DeeplinkHelper is marked
     * as having a deeplink only if some field counts as valid: a non-empty courseId or
     * coursePublishedTitle, any needsLoggedInUser key, launch parameters or a UTM parameter. The
     * userEmail, userTitle and userImage fields are cached but never make the data valid on their
     * own. A JSONException stops parsing, yet fields found before it still count.
     */
    open fun handleDeeplinkData(deeplinkDataJson: JSONObject) {
        var validData = false
        try {
            val courseId = if (deeplinkDataJson.has("courseId")) {
                deeplinkDataJson.getString("courseId")
            } else {
                null
            }
            if (courseId != null && StringUtils.isNotEmpty(courseId)) {
                metricsHelper.preferences.putString("deeplink_course_id", courseId)
                metricsHelper.preferences.putString("deeplink_open_course_page_course_id", courseId)
                validData = true

                val deeplinkContext = if (deeplinkDataJson.has("context")) {
                    deeplinkDataJson.getString("context")
                } else {
                    null
                }
                val deeplinkSubcontext =
                    if (deeplinkDataJson.has("subcontext")) {
                        deeplinkDataJson.getString("subcontext")
                    } else {
                        null
                    }
                // The funnel job needs both values; isNotEmpty is false for null, so the !! below
                // never sees null.
                if (StringUtils.isNotEmpty(deeplinkContext) && StringUtils.isNotEmpty(deeplinkSubcontext)) {
                    metricsHelper.jobExecuter.addJob(
                        SendWebPaymentRedirectionFunnelLogJob(
                            courseId,
                            "mobile-option-opened",
                            deeplinkContext!!,
                            deeplinkSubcontext!!,
                        ),
                    )
                }
            }

            if (deeplinkDataJson.has("coursePublishedTitle")) {
                val courseTitle =
                    deeplinkDataJson.getString("coursePublishedTitle")
                if (StringUtils.isNotEmpty(courseTitle)) {
                    metricsHelper.preferences.putString("deeplink_course_published_title", courseTitle)
                    validData = true
                }
            }

            val needsLoggedInUser: Any
            if (deeplinkDataJson.has("needsLoggedInUser")) {
                needsLoggedInUser = deeplinkDataJson.get("needsLoggedInUser")
                // Only true or 1 sets the login flag, but the presence of the key alone marks the
                // data valid.
                if ((needsLoggedInUser is Boolean && needsLoggedInUser == true) || (needsLoggedInUser is Int && needsLoggedInUser == 1)) {
                    metricsHelper.preferences.putBoolean("deeplink_needs_logged_in_user", true)
                    if (deeplinkDataJson.has("needsLoggedInUserReason")) {
                        val needsLoggedInUserReason =
                            deeplinkDataJson.getString("needsLoggedInUserReason")
                        if (StringUtils.isNotEmpty(needsLoggedInUserReason)) {
                            metricsHelper.preferences.putString("deeplink_needs_logged_in_user_message", needsLoggedInUserReason)
                        }
                    }
                }
                validData = true
            }

            // Cache the user details passed with the deeplink
            if (deeplinkDataJson.has("userEmail") ||
                deeplinkDataJson.has("userTitle") ||
                deeplinkDataJson.has("userImage")
            ) {
                val email = if (deeplinkDataJson.has("userEmail")) deeplinkDataJson.getString("userEmail") else null
                if (StringUtils.isNotEmpty(email)) {
                    metricsHelper.preferences.putString("deeplink_user_email", email)
                }
                val title = if (deeplinkDataJson.has("userTitle")) deeplinkDataJson.getString("userTitle") else null
                if (StringUtils.isNotEmpty(title)) {
                    metricsHelper.preferences.putString("deeplink_user_title", title)
                }
                val image = if (deeplinkDataJson.has("userImage")) deeplinkDataJson.getString("userImage") else null
                if (StringUtils.isNotEmpty(image)) {
                    metricsHelper.preferences.putString("deeplink_user_image", image)
                }
            }

            validData = metricsHelper.launchParameters.hasLaunchParameters(deeplinkDataJson) || validData

            val utmParameters = Constants.utmParameterNames
            for (name in utmParameters) {
                if (deeplinkDataJson.has(name)) {
                    metricsHelper.preferences.putString(name, deeplinkDataJson.getString(name))
                    validData = true
                }
            }

            // Fires only when open_count is exactly 1 and the second preference key has not been
            // set.
            if (metricsHelper.preferences.getInt("open_count") == 1 &&
                !metricsHelper.preferences.contains("UdemyInstalledBefore")
            ) {
                metricsHelper.backendAnalytics.trackBackendEvent("7017", Pair("source_id", null))
            }
        } catch (e: JSONException) {
            L.logException(e)
        }

        if (!validData) {
            // Return without marking the deeplink as valid.
            return
        }

        // Reached only with valid data; it also forces student mode.
        val deeplinkHelper = DeeplinkHelper.getInstance()
        deeplinkHelper.deeplinkDetected = true
        deeplinkHelper.appPreferences.isStudentMode = true
    }

    /**
     * Blocks the io2 thread running it until the task completes or completableTimeoutMs passes
     * (3500 ms by default). Errors and timeouts are logged with the task name and swallowed, so no
     * single task can fail the startup chain.
     */
    private fun getTask(
        name: String,
        completable: Completable,
    ) {
        completable
            .timeout(completableTimeoutMs, TimeUnit.MILLISECONDS)
            .doOnError { Timber.e(it, "Startup task failed: %s", name) }
            .onErrorComplete()
            .blockingAwait()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Phones are held in sensor portrait after each configuration change; tablets keep their
        // orientation.
        if (!resources.getBoolean(R.bool.is_tablet)) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = intent
        // Runs before super.onCreate. A warm launcher start with no pending trace begins a new
        // "appStart" trace tagged Warm, while any non-launcher start discards the pending trace.
        if (Intent.ACTION_MAIN == intent.action && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            val appStartTrace = AppStartTracer.mTrace
            if (AppStartTracer.isAppStartWarm) {
                if (appStartTrace == null) {
                    val warmTrace = FirebasePerformance.startTrace("appStart")
                        .apply {
                            putAttribute("Type", "Warm")
                        }
                    AppStartTracer.mTrace = warmTrace
                }
                EventTracker.track(AppOpenEvent(AppLaunchMode.Background.value))
            }
        } else if (AppStartTracer.mTrace != null) AppStartTracer.mTrace = null

        super.onCreate(savedInstanceState)

        if (shouldSkipEventDebugger()) {
            finish()
            return
        }

        startTimeMillis = System.currentTimeMillis()
        // The session cache and every secure preference are wiped each time this screen is
        // created, before the deeplink is read.
        sessionCache.cache.clear()
        securePreferences.clear()

        DeeplinkHelper.getInstance().handleIntent(this, this.intent)

        // The splash layout is shown only when there is no deeplink; the main-looper check keeps
        // the orientation request on the main thread.
        if (!DeeplinkHelper.getInstance().deeplinkDetected) {
            setContentView(R.layout.activity_splash)
            // lock orientation only if we are not launching from a deeplink
            if (!Device.isTablet()) {
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }
            }
        }

        // clear prompts cache
        sessionPrompts.preferences.putBoolean("learning_reminder_viewed_session", false)

        EventTracker.trackPage(PageKeys.MobileSplash)
        remoteConfigUtil.fetchConfig()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // The menu key is consumed and does nothing here.
        return if (keyCode == KeyEvent.KEYCODE_MENU) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets later reads of intent see this one; Branch then reinitialises
        // its session with the same listener.
        setIntent(intent)
        intent.putExtra("branch_force_new_session", true)
        Branch
            .sessionBuilder(this)
            .withCallback(branchInitListener)
            .reInit()
    }

    /**
     * Called once the startup chain terminates. If the Branch callback has not arrived by then,
     * the pending start trace is dropped and launchHome is used instead of navigateFromSplash.
     */
    open fun navigateToNext() {
        if (navigationReady) {
            navigator.navigateFromSplash(this)
        } else {
            if (AppStartTracer.mTrace != null) {
                AppStartTracer.mTrace = null
            }
            navigator.launchHome(this, true)
        }
    }

    /**
     * Open so subclasses can change the per-task limit that getTask uses.
     */
    open val completableTimeoutMs: Long
        get() = SECONDARY_TASK_TIMEOUT_MILLIS

    /**
     * Default 5250 ms limit used by the merged task stream in onStart.
     */
    open val flowableTimeoutMs: Long
        get() = BOTH_FLOWS_TIMEOUT_MILLIS

    override fun onStart() {
        super.onStart()

        val prerequisiteTasks = startupCompletable.subscribeOn(RxSchedulers.io2())

        // Entries run concurrently on io2 rails and are merged back into one stream; completion
        // order does not follow entry order.
        val sequentialStartupTasks =
            Flowable
                .fromIterable(startupTasks.entries)
                .parallel()
                .runOn(RxSchedulers.io2())
                .map { getTask(it.key, it.value) }
                .sequential()

        val backgroundStartupTasks =
            Flowable
                .fromIterable(backgroundTasks.entries)
                .parallel()
                .runOn(RxSchedulers.io2())
                .map { getTask(it.key, it.value) }
                .sequential()

        // The timeout is measured between emissions and starts when the merge is subscribed, after
        // prerequisiteTasks completes. It therefore limits the gap before each next task finishes
        // rather than the total time, and hitting it errors the chain.
        val combinedTasks =
            Flowable
                .merge(backgroundStartupTasks, sequentialStartupTasks)
                .timeout(flowableTimeoutMs, TimeUnit.MILLISECONDS)

        // The cast keeps cancel() available for onStop. doAfterTerminate runs after completion or
        // error, including a timeout, but not after cancellation, so navigation happens only if
        // the chain ends while the activity is started.
        @Suppress("UNCHECKED_CAST")
        subscription =
            prerequisiteTasks
                .andThen(combinedTasks)
                .doAfterTerminate { runOnUiThread { navigateToNext() } }
                .subscribe({ }, { Timber.e(it) }) as LambdaSubscriber<Unit>

        // Branch init receives the intent's URI and shares the listener that sets navigationReady.
        val appLinkData: Uri? = if (intent != null) intent.data else null
        Branch
            .sessionBuilder(this)
            .withCallback(branchInitListener)
            .withData(appLinkData)
            .init()
    }

    companion object {
        private const val BOTH_FLOWS_TIMEOUT_MILLIS = 5250L
        private const val SECONDARY_TASK_TIMEOUT_MILLIS = 3500L

        private const val INITIAL_INDEX = 0
    }

    override fun onStop() {
        super.onStop()

        // Cancelling here also suppresses the navigateToNext call from doAfterTerminate.
        subscription.cancel()
    }
}
