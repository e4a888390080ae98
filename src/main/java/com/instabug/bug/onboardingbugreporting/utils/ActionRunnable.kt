/*
 * Runs one of many small SDK tasks, chosen by an integer op code, against a target object carried
 * as an untyped payload. run() switches on opCode and calls exactly one private method. Each of
 * those methods first casts payload to the type it expects, so the op code and the payload type
 * must match or a ClassCastException is thrown. The tasks cover welcome messages, crash and fatal
 * hang syncing, feature request UI, startup traces, diagnostics syncing, screenshots, sessions and
 * session replay monitoring. Tasks share no state except the payload and the singletons each one
 * reads.
 */
package com.instabug.bug.onboardingbugreporting.utils

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import android.widget.Toast
import android.view.View
import androidx.core.content.ContextCompat
import com.instabug.bug.R
import com.instabug.bug.invocation.InvocationManager
import com.instabug.bug.screenshot.viewhierarchy.utilities.ViewHierarchyFiles
import com.instabug.bug.settings.BugSettings
import com.instabug.chat.ui.chats.ChatsFragment
import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.logging.logFailure
import com.instabug.crash.CrashPlugin
import com.instabug.crash.di.CrashDependencies
import com.instabug.crash.models.CrashMetadata
import com.instabug.early_crash.network.EarlyCrashSender
import com.instabug.early_crash.network.NetworkDependencies
import com.instabug.early_crash.threading.ThreadingStrategy
import com.instabug.fatalhangs.FatalHangsModule
import com.instabug.fatalhangs.sync.FatalHangsSyncManager
import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListPresenter
import com.instabug.featuresrequest.ui.custom.FeatureRequestSnackbar
import com.instabug.featuresrequest.ui.custom.IbFrRippleView
import com.instabug.featuresrequest.ui.custom.ThanksActivity
import com.instabug.featuresrequest.ui.newfeature.NewFeaturePresenter
import com.instabug.featuresrequest.ui.newfeature.NewFeatureFragment
import com.instabug.library.InstabugCustomTextPlaceHolder
import com.instabug.library.apichecker.VoidRunnable
import com.instabug.library.core.InstabugCore
import com.instabug.library.datahub.DataHubController
import com.instabug.library.diagnostics.DiagnosticsSyncManager
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.diagnostics.customtraces.IBGPendingTraceHandler
import com.instabug.library.diagnostics.customtraces.utils.TraceUtils
import com.instabug.library.diagnostics.di.DiagnosticsLocator
import com.instabug.library.diagnostics.network.DiagnosticsNetworkManager
import com.instabug.library.internal.filestore.DeleteOperation
import com.instabug.library.internal.filestore.FileOperationExecutor
import com.instabug.library.internal.filestore.SpansDirectorySelector
import com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.utils.memory.LowMemoryException
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.invocation.invoker.screenshotcaptorregistery.IBGRegistryScreenCaptureCallback
import com.instabug.library.logging.disklogs.DiskLogController
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.screenshot.ScreenshotCaptor
import com.instabug.library.screenshot.instacapture.ScreenshotCaptureRequest
import com.instabug.library.screenshot.instacapture.ScreenshotCapturerFactory
import com.instabug.library.screenshot.instacapture.ViewRectCollector
import com.instabug.library.sessionV3.manager.SessionManager
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDataManager
import com.instabug.library.sessionV3.sync.SessionBatchingFilter
import com.instabug.library.sessionV3.sync.SessionSyncManager
import com.instabug.library.sessionreplay.SessionReplayDelegate
import com.instabug.library.sessionreplay.monitoring.SessionMonitoringStore
import com.instabug.library.settings.SettingsCache
import com.instabug.library.settings.SettingsManager
import com.instabug.library.user.UserDetailsProvider
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.LocaleHelper
import com.instabug.library.util.LocaleUtils
import com.instabug.library.util.PlaceHolderUtils
import com.instabug.library.util.extenstions.logDebug
import com.instabug.library.util.extenstions.logErrorIfFailed
import com.instabug.library.util.extenstions.logVerbose
import com.instabug.library.util.memory.MemoryUtils
import com.instabug.library.util.threading.PoolProvider

/**
 * Both fields are fixed at construction and payload may be null. One instance performs one task
 * per run() call, and it can be run again with the same pair.
 */
class ActionRunnable(
    @JvmField val payload: Any?,
    @JvmField val opCode: Int,
) : Runnable {
    /**
     * The body does only the dispatch; all checks and error handling live in the chosen method.
     */
    override fun run() {
        // Any code outside 0 to 28, negative ones included, falls to the else branch, which casts
        // payload to SessionMonitoringStore.
        when (opCode) {
            (0) -> showWelcomeMessageIfNeeded()
            (1) -> cleanViewHierarchyDirectory()
            (2) -> announceChatsScreen()
            (3) -> deleteCrashesCacheDirectories()
            (4) -> invokeCrashMetadataCallback()
            (5) -> subscribeCrashPlugin()
            (6) -> syncCachedEarlyCrash()
            (7) -> syncEarlyCrashes()
            (8) -> applyFatalHangsConfigurations()
            (9) -> startFatalHangsSync()
            (10) -> markFeatureVoted()
            (11) -> invalidateRippleView()
            (12) -> finishThanksActivity()
            (13) -> showNewFeatureToast()
            (14) -> loadUserDetails()
            (15) -> runVoidRunnable()
            (16) -> cleanseDataHub()
            (17) -> reportPendingTraces()
            (18) -> syncDiagnostics()
            (19) -> restoreViewsVisibility()
            (20) -> commitPreferences()
            (21) -> dispatchRegistryScreenCapture()
            (22) -> flushDiskLogs()
            (23) -> reportNullCustomScreenshot()
            (24) -> captureScreenshot()
            (25) -> processSessionEvent()
            (26) -> clearRatingDialogSessionStart()
            (27) -> syncSessions()
            (28) -> runSessionReplayDelegate()
            else -> endMonitoringSpan()
        }
    }

    /**
     * The welcome message is skipped when the stored state is 2, or when the invocation event list
     * is null or empty. For example, a list holding only NONE shows nothing, while a two-event
     * list that contains NONE still shows it.
     */
    private fun showWelcomeMessageIfNeeded() {
        // A bare cast throws on a wrong type; on success it smart-casts the val payload, so later
        // lines call it directly.
        payload as WelcomeMessageManager

        val invocationEvents = InvocationManager.getInstance().invocationEvents
        if (BugSettings.getInstance().welcomeMessageState != 2 &&
            invocationEvents != null &&
            invocationEvents.isNotEmpty()
        ) {
            // The events are read again before deciding to show the message
            val currentEvents = InvocationManager.getInstance().invocationEvents
            if (currentEvents != null &&
                !(currentEvents.size == 1 && currentEvents[0] == InstabugInvocationEvent.NONE)
            ) {
                InstabugSDKLogger.v(
                    "IBG-BR",
                    "get welcome message " + BugSettings.getInstance().welcomeMessageState
                )
                // The state is read again at call time rather than reused from the check above.
                payload.showWelcomeMessage(BugSettings.getInstance().welcomeMessageState)
            }
        }
    }

    /**
     * The directory is resolved from the activity and handed to DiskUtils.cleanDirectory.
     */
    private fun cleanViewHierarchyDirectory() {
        payload as Activity

        DiskUtils.cleanDirectory(ViewHierarchyFiles.getViewHierarchyDirectory(payload))
    }

    private fun announceChatsScreen() {
        payload as ChatsFragment

        val chatsFragment = payload

        // A fragment without a view yields null here, and the announcement is skipped.
        // announceForAccessibility hands the localized text to accessibility services such as
        // screen readers.
        chatsFragment.view?.announceForAccessibility(
            chatsFragment.getLocalizedString(
                R.string.ibg_chats_conversations_screen_content_description
            )
        )
    }

    /**
     * The file directory is removed first. The cache directory is then removed with its contents,
     * but only if it is non-null and exists. The Boolean from deleteRecursively is ignored, so a
     * partial delete goes unreported.
     */
    private fun deleteCrashesCacheDirectories() {
        payload as CrashesCacheDir

        val crashesCacheDir = payload

        with(crashesCacheDir) {
            deleteFileDir()
            val cacheDirectory = getCacheDirectory()
            if (cacheDirectory != null && cacheDirectory.exists()) {
                cacheDirectory.deleteRecursively()
            }
        }
    }

    private fun invokeCrashMetadataCallback() {
        payload as CrashMetadata

        // The callback runs only when one is registered and crash reporting is enabled; otherwise
        // takeIf yields null and the chain stops. Any exception, including one thrown by the
        // callback, is logged and not rethrown.
        runCatching {
            CommonsLocator.userCrashMetadataCallback
                ?.takeIf { CrashDependencies.getCrashSettings().isEnabled() }
                ?.onCrashSent(payload)
        }.onFailure {
            InstabugSDKLogger.e(
                "IBG-CR",
                "Something went wrong while calling OnCrashSentCallback",
                it
            )
        }
    }

    private fun subscribeCrashPlugin() {
        payload as CrashPlugin

        payload.subscribeOnSDKEvents()
    }

    private fun syncCachedEarlyCrash() {
        payload as NetworkDependencies

        val networkDeps = payload
        with(networkDeps) {

            // Only the single oldest cached request is handled per call. If the cache is empty,
            // nothing happens.
            val cachedRequest = cacheHandler.retrieveOldest(ThreadingStrategy.directExecutor)
            if (cachedRequest != null) {
                val (reqId, reqBody) = cachedRequest
                // The runnable is run right here on the calling thread, not posted. A null
                // runnable skips the send.
                requestHandler
                    .createSyncRunnable(
                        reqId,
                        reqBody,
                        ThreadingStrategy.directExecutor,
                        null,
                    )
                    ?.run()
            }
        }
    }

    private fun syncEarlyCrashes() {
        payload as EarlyCrashSender

        val earlyCrashSender = payload
        with(earlyCrashSender) {
            // The ids are synced one by one, in the order they are retrieved. An exception from
            // the retrieval or from any syncCrash ends the loop, and the remaining ids wait for a
            // later run.
            kotlin.runCatching {
                cacheHandler
                    .retrieveIds(ThreadingStrategy.getInstance())
                    .forEach { syncCrash(it) }
            }.let {
                // The Result is passed to logFailure whether the block succeeded or failed.
                logFailure(
                    "Something went wrong while retrieving crashes",
                    it,
                    true,
                )
            }
        }
    }

    private fun applyFatalHangsConfigurations() {
        payload as FatalHangsModule

        val fatalHangsModule = payload

        // Repro modes are applied only when a settings manager exists and repro configurations are
        // present. The proxy evaluates the configuration after the modes are applied, so it sees
        // them. Reading each lazy's value creates it on first access.
        if (SettingsManager.getInstance() != null) {
            SettingsManager.getReproConfigurations()?.let { configs ->
                fatalHangsModule.configurationsLazy.value
                    .applyReproModes(configs.modesMap)

                fatalHangsModule.reproProxyLazy.value
                    .evaluate(fatalHangsModule.getConfiguration())
            }
        }

        // The fatal hang report runs even when no configuration could be applied.
        fatalHangsModule.reportFatalHang()
    }

    private fun startFatalHangsSync() {
        payload as FatalHangsSyncManager

        val syncManager = payload

        InstabugSDKLogger.v("IBG-CR", "Starting Fatal hangs sync")
        with(syncManager) {
            syncFatalHangs()
        }
    }

    private fun markFeatureVoted() {
        payload as FeaturesListPresenter

        // A presenter whose view is gone does nothing.
        payload.view?.setVoted(true)
    }

    private fun invalidateRippleView() {
        payload as IbFrRippleView

        with(payload) {
            invalidate()
        }
    }

    private fun finishThanksActivity() {
        payload as ThanksActivity

        with(payload) {
            // overridePendingTransition comes right after finish() so the fade animations apply to
            // this activity's exit.
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private fun showNewFeatureToast() {
        payload as NewFeatureFragment

        payload.let { newFeatureFragment ->

            if (newFeatureFragment.context != null) {
                // Custom placeholder text takes priority; when getPlaceHolder returns null, the
                // localized default is used.
                val message = PlaceHolderUtils.getPlaceHolder(
                    InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST_ADD_FEATURE_TOAST,
                    newFeatureFragment.getLocalizedString(
                        com.instabug.featuresrequest.R.string.feature_requests_new_toast_message
                    )
                ) ?: newFeatureFragment.getLocalizedString(
                    com.instabug.featuresrequest.R.string.feature_requests_new_toast_message
                )

                FeatureRequestSnackbar(newFeatureFragment.rootLayout).let { snackbar ->
                    val layout = snackbar.snackbarLayout
                    layout.messageView?.text = message
                    snackbar.maxLines = 0
                    layout.actionView?.setTextColor(Color.WHITE)
                    // The close icon is 24dp wide and sits on the leading side of the message
                    val iconSize =
                        (snackbar.context.resources.displayMetrics.densityDpi / 160.0f * 24.0f).toInt()
                    // compoundDrawables is ordered left, top, right, bottom. In right-to-left
                    // layouts the resized icon replaces slot 0, and otherwise slot 2; the other
                    // three slots keep their current drawables.
                    if (LocaleHelper.isRTL(newFeatureFragment.context)) {
                        val messageView = layout.messageView
                        // A missing drawable throws IllegalArgumentException, which escapes this
                        // runnable.
                        val closeIcon = ContextCompat.getDrawable(
                            snackbar.context,
                            com.instabug.featuresrequest.R.drawable.ibg_core_ic_close
                        ) ?: throw IllegalArgumentException("resource_id is not a valid drawable!")
                        val resizedIcon = snackbar.resizeDrawable(closeIcon, iconSize)
                        // Without a message view, the icon is resized but never attached.
                        if (messageView != null) {
                            val drawables = messageView.compoundDrawables
                            messageView.setCompoundDrawables(
                                resizedIcon,
                                drawables[1],
                                drawables[2],
                                drawables[3]
                            )
                        }
                    } else {
                        val messageView = layout.messageView
                        val closeIcon = ContextCompat.getDrawable(
                            snackbar.context,
                            com.instabug.featuresrequest.R.drawable.ibg_core_ic_close
                        ) ?: throw IllegalArgumentException("resource_id is not a valid drawable!")
                        val resizedIcon = snackbar.resizeDrawable(closeIcon, iconSize)
                        if (messageView != null) {
                            val drawables = messageView.compoundDrawables
                            messageView.setCompoundDrawables(
                                drawables[0],
                                drawables[1],
                                resizedIcon,
                                drawables[3]
                            )
                        }
                    }
                    // The duration is set to 3000.
                    layout.duration = 3 * 1000
                    layout.setBackgroundColor(
                        newFeatureFragment.resources.getColor(
                            com.instabug.featuresrequest.R.color.ib_fr_new_feature_toast_bg
                        )
                    )
                    val snackbarText =
                        layout.findViewById<TextView>(com.instabug.featuresrequest.R.id.snackbar_text)
                    // The snackbar is shown only if the snackbar_text view is found. Otherwise it
                    // is configured but never displayed.
                    if (snackbarText != null) {
                        snackbarText.setTextColor(Color.WHITE)
                        snackbar.show()
                    }
                }
            }
        }
    }

    private fun loadUserDetails() {
        payload as NewFeaturePresenter

        // The presenter's userId is set before it is read again as an argument to the posted task.
        payload.userId = UserDetailsProvider.getUserId()
        // The name stays empty unless both the preceding call and the common preferences box are
        // non-null.
        var enteredName: String? = ""
        androidx.media3.exoplayer.drm.d.m()?.let {
            SettingsCache.getInstance()?.commonPreferencesBox?.let { preferences ->
                enteredName = preferences.getString("entered_name", "")
            }
        }
        // The presenter, its user id and the name read above are handed to a task posted with
        // PoolProvider.postIOTask, so the rest of the work runs off this thread.
        PoolProvider.postIOTask(
            androidx.media3.common.util.c(
                28,
                payload,
                payload.userId,
                enteredName
            )
        )
    }

    private fun runVoidRunnable() {
        payload as VoidRunnable

        // Only Exception subclasses are caught and printed; any Error still propagates to the
        // caller.
        try {
            payload.run()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun cleanseDataHub() {
        payload as DataHubController

        with(payload) {
            runCatching {
                logDebug("[Hub] Controller is being cleansed.", "IBG-Core")
                logVerbose(
                    "[Hub] Delegating cleansing command to registered store ...", "IBG-Core"
                )
                // map starts every store's cleanse before forEach waits on any of the results. The
                // spans deletion below runs only after all stores have finished.
                stores.map { it.cleanse() }.forEach { it.get() }

                logVerbose("[Hub] Deleting old spans directories ...", "IBG-Core")
                // Any failure in a store or in the deletion skips the remaining steps and is
                // logged through logErrorIfFailed.
                FileOperationExecutor(
                    SpansDirectorySelector(),
                    DeleteOperation(),
                ).execute(directory)
            }.let { result ->
                logErrorIfFailed(result, "[Hub] Error while cleansing hub data stores.")
            }
        }
    }

    private fun reportPendingTraces() {
        payload as IBGPendingTraceHandler

        // Locking on the handler keeps the in-place scaling and reporting of its fields from
        // interleaving with other code that locks the same object.
        synchronized(payload) {
            with(payload) {
                // Values are multiplied by 1000 in place, and the logs read the results as
                // microseconds. For example, a start of 1500 and an end of 1620 become 1,500,000
                // and 1,620,000, which logs 120000.
                coreStart *= 1000
                coreEnd *= 1000
                // TraceUtils decides per trace name whether it is reported. The core trace has no
                // zero check, unlike the ones below.
                if (TraceUtils.shouldReportTrace("core-cp-init")) {
                    IBGDiagnostics.reportTrace(
                        coreStart,
                        coreEnd,
                        "core-cp-init"
                    )
                    InstabugSDKLogger.i(
                        "core-cp-init trace executed in " + (coreEnd - coreStart) + " microseconds"
                    )
                }

                crStart *= 1000
                crEnd *= 1000
                // A start of zero stays zero after scaling, which is how an unrecorded cr trace is
                // skipped.
                if (crStart != 0L) {
                    if (TraceUtils.shouldReportTrace("cr-cp-init")) {
                        IBGDiagnostics.reportTrace(crStart, crEnd, "cr-cp-init")
                        InstabugSDKLogger.i(
                            "cr-cp-init trace executed in " + (crEnd - crStart) + " microseconds"
                        )
                    }
                }

                apmStart *= 1000
                apmEnd *= 1000
                // The apm trace is skipped the same way when its start is zero.
                if (apmStart != 0L) {
                    if (TraceUtils.shouldReportTrace("apm-cp-init")) {
                        IBGDiagnostics.reportTrace(
                            apmStart,
                            apmEnd,
                            "apm-cp-init"
                        )
                        InstabugSDKLogger.i(
                            "apm-cp-init trace executed in " + (apmEnd - apmStart) + " microseconds"
                        )
                    }
                }

                // The builder-main fields are scaled only when this trace is allowed. The values
                // reported come from mainBuilderStart() and mainBuilderEnd(), not read directly
                // from the scaled fields.
                if (TraceUtils.shouldReportTrace("builder-main")) {
                    builderMainStart *= 1000
                    builderMainEnd *= 1000
                    IBGDiagnostics.reportTrace(
                        mainBuilderStart(),
                        mainBuilderEnd(),
                        "builder-main"
                    )
                    InstabugSDKLogger.i(
                        "builder-main trace executed in " + (mainBuilderEnd() - mainBuilderStart()) + " microseconds"
                    )
                }

                // The bg start is scaled in place, but the end is scaled only in the reported
                // value, so builderBgEnd keeps its original field value.
                if (builderBgEnd != 0L) {
                    if (TraceUtils.shouldReportTrace("builder-bg")) {
                        builderBgStart *= 1000
                        IBGDiagnostics.reportTrace(
                            builderBgStart,
                            1000 * builderBgEnd,
                            "builder-bg"
                        )
                        InstabugSDKLogger.i(
                            "builder-bg trace executed in " + (1000 * builderBgEnd - builderBgStart) + " microseconds"
                        )
                    }
                }

                // The flag is set after all traces are handled, whether or not any of them was
                // reported.
                initialized = true
            }
        }
    }

    private fun syncDiagnostics() {
        payload as DiagnosticsSyncManager

        // The network manager is created while holding the DiagnosticsLocator lock.
        val exceptionsNetwork = synchronized(DiagnosticsLocator) { DiagnosticsNetworkManager() }
        val exceptionsDataStore = payload.dataStore

        // The settings manager instance is resolved before each cached value is read
        SettingsManager.getInstance()
        // The interval is in minutes; 1440 is the default when no preferences box is available.
        var diagnosticsInterval = 24 * 60 /* Default 24 Hours in minutes */
        if (SettingsCache.getInstance() != null) {
            val preferences = SettingsCache.getInstance()?.commonPreferencesBox
            if (preferences != null) {
                diagnosticsInterval = preferences.getInt("ib_diagnostics_sync_interval", 24 * 60)
            }
        }
        val currentTimeMillis = System.currentTimeMillis()
        SettingsManager.getInstance()
        // A missing preferences box leaves the last sync at 0, so the sync is due at once. A
        // missing SettingsCache sets it to now, so the difference is near zero and no sync happens
        // unless the interval is 0.
        var lastTimeMillis = 0L
        if (SettingsCache.getInstance() != null) {
            val preferences = SettingsCache.getInstance()?.commonPreferencesBox
            if (preferences != null) {
                lastTimeMillis = preferences.getLong("ib_non_fatals_last_sync", 0L)
            }
        } else {
            lastTimeMillis = System.currentTimeMillis()
        }

        // The interval is multiplied by a Long, so the product cannot overflow Int. For example,
        // 1440 minutes requires at least 86,400,000 ms since the last sync.
        if (currentTimeMillis - lastTimeMillis >= diagnosticsInterval * 60000L) {
            val exceptions = exceptionsNetwork.exceptions
            // A null exceptions list skips the sync without logging.
            if (exceptions != null) {
                InstabugSDKLogger.d("IBG-Core", "Sync Interval Passed syncing some exceptions")
                runCatching {
                    DiagnosticsNetworkManager.sync(
                        exceptionsDataStore,
                        exceptions,
                    )
                }.onFailure {
                    // A sync failure is logged only when the data store is non-null; otherwise it
                    // is dropped.
                    if (exceptionsDataStore != null) {
                        InstabugSDKLogger.e(
                            "IBG-Core",
                            "Something went wrong while syncing Diagnostics",
                            it
                        )
                    }
                }
            }
        }
    }

    private fun restoreViewsVisibility() {
        payload as HashMap<View, Int>?

        if (payload != null && payload.size != 0) {
            // Each view is restored to the visibility stored for it. A null or empty map changes
            // nothing.
            payload.forEach { (view, visibility) ->
                view.visibility = visibility
            }
        }
    }

    private fun commitPreferences() {
        payload.let {
            it as SharedPreferencesWrapper

            // The Boolean returned by commit() is not checked.
            it.editor.commit()
        }
    }

    private fun dispatchRegistryScreenCapture() {
        payload as IBGRegistryScreenCaptureCallback

        // The callback is passed to the static dispatcher, not invoked directly.
        IBGRegistryScreenCaptureCallback.dispatchScreenCapture(payload)
    }

    private fun flushDiskLogs() {
        payload as DiskLogController

        payload.flushLogs()
    }

    private fun reportNullCustomScreenshot() {
        payload.let {
            it as ScreenshotCaptor.CapturingCallback

            // The callback is always told that the custom provider produced a null bitmap.
            runCatching {
                it.onCapturingFailure(
                    IllegalArgumentException("Null Bitmap from Custom Screenshot Provider")
                )
            }.onFailure { throwable ->
                androidx.media3.exoplayer.drm.d.B(
                    "error while capturing screen shot using screenshotProvider",
                    throwable,
                    0,
                    throwable,
                    "IBG-Core",
                    throwable
                )
            }.onFailure { throwable ->
                it.onCapturingFailure(throwable)
            }
        }
    }

    private fun captureScreenshot() {
        payload as ScreenshotCapturerFactory

        payload.let { capturerFactory ->

            val request = capturerFactory as ScreenshotCaptureRequest
            val activity = request.activityProvider.getCurrentActivity()
            val callback = request.callback
            // There are three outcomes: no activity reports a failure; low memory reports a
            // LowMemoryException and shows a short localized toast; otherwise capture starts.
            if (activity == null) {
                callback.onCapturingFailure(Exception("Can't capture screenshot due to null activity"))
            } else if (MemoryUtils.isLowMemory(activity)) {
                InstabugSDKLogger.w("IBG-Core", "Couldn't take initial screenshot due to low memory")
                callback.onCapturingFailure(LowMemoryException("Your activity is currently in low memory"))
                val locale = InstabugCore.getLocale(activity)
                Toast.makeText(
                    activity,
                    LocaleUtils.getStringForLocale(
                        com.instabug.library.R.string.instabug_str_capturing_screenshot_error,
                        activity,
                        locale,
                        null
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                InstabugSDKLogger.d("IBG-Core", "start capture screenshot")
                val rectCollector = request.rectsCollector as ViewRectCollector
                // The IO task is submitted before capture begins. Its future is paired with the
                // request in the listener, so the listener receives both.
                val future = PoolProvider.submitIOTask(
                    androidx.media3.datasource.b(7, activity, rectCollector)
                )
                val listener = ScreenshotCaptureRequest.CapturingListener(request, future)
                request.capturer.capture(activity, listener)
            }
        }
    }

    private fun processSessionEvent() {
        payload as SessionEvent

        // The message is built before the block runs, so it is available to the failure handler.
        val handleSessionEventError = "Something went wrong while handling $payload"

        val manager = SessionManager

        // Any exception from logging or from SessionManager.handleSessionEvent goes to the failure
        // handler and is not rethrown.
        kotlin.runCatching {
            InstabugSDKLogger.d(
                "IBG-Core",
                "session $payload event happen at ${payload.eventTime}"
            )

            manager.handleSessionEvent(payload)
        }.onFailure { throwable ->
            androidx.media3.exoplayer.drm.d.B(
                handleSessionEventError,
                throwable,
                0,
                throwable,
                "IBG-Core",
                throwable
            )
        }
    }

    private fun clearRatingDialogSessionStart() {
        payload as RatingDialogDataManager

        // Clearing the stored start time leaves it null until something sets it again.
        payload.sessionStartMicros = null
    }

    private fun syncSessions() {
        payload as SessionBatchingFilter

        // When session sync is disabled, nothing happens. Otherwise the filter is applied to the
        // batcher before the network job starts.
        if (SessionSyncManager.configurations.isSessionsSyncEnabled()) {
            SessionSyncManager.batcher.applyBatchingFilter(payload)
            SessionSyncManager.networkJob.start()
        }
    }

    private fun runSessionReplayDelegate() {
        payload as SessionReplayDelegate

        // The delegate is handed to the static execute call.
        SessionReplayDelegate.execute(payload)
    }

    private fun endMonitoringSpan() {
        payload as SessionMonitoringStore

        payload.let { store ->

            logDebug("[Monitoring] Data store's running span is being ended.", "IBG-SR")
            val sessionFactory = store.sessionFactory
            // from is cleared before the factory is invoked, so the new session is built without
            // the previous value. That new session then replaces the store's current one.
            sessionFactory.from = null
            store.session = sessionFactory.invoke()
        }
    }
}
