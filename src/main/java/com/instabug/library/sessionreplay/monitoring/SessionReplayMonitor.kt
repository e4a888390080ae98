package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.filestore.SpanOperation
import com.instabug.library.internal.filestore.SpanScopeSelector
import com.instabug.library.internal.filestore.SpansDirectoryOperation
import com.instabug.library.screenshot.analytics.AnalyticsEvent
import com.instabug.library.screenshot.subscribers.ScreenshotsAnalyticsEventBus
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.sessionreplay.model.SessionModel
import com.instabug.library.util.extenstions.InstabugLog
import com.instabug.library.util.threading.OrderedExecutor

/**
 * All work is queued on the executor under the single key "sr-monitor-exec", so the fields below
 * are only touched from those tasks, in submission order.
 */
internal class SessionReplayMonitor(
    private val executor: OrderedExecutor,
    private val loggingMonitor: LoggingMonitor,
    private val dataStore: SessionMonitoringStore,
    private val directoryProvider: MonitoringDirectory.MonitoringDirectoryFactory,
    private val screenshotsEventBus: ScreenshotsAnalyticsEventBus,
    configurationsProvider: SessionReplayConfigurations,
    garbageCollector: SessionGarbageCollector,
) : MonitorActions {

    /**
     * Read once from the configurations at construction; afterwards only setEnabled changes it.
     */
    private var sessionReplayEnabled = configurationsProvider.srEnabled
    private var monitoringDirectory: MonitoringDirectory? = null
    private var currentSessionId: String? = null
    private var disposable: IBGDisposable? = null

    init {
        // Garbage collection is queued ahead of any call made after construction, and runs only if
        // the feature was enabled at that point.
        executor.executeForKey({
            // Disabled feature is not removing archives or storage
            if (sessionReplayEnabled) {
                garbageCollector.invoke()
            }
        }, "sr-monitor-exec")
    }

    /**
     * Enables/Disables the session replay functionality.
     * Will happen on a different thread.
     */
    override fun setEnabled(enabled: Boolean) {
        executor.executeForKey({
            sessionReplayEnabled = enabled
        }, "sr-monitor-exec")
    }

    /**
     * Monitor will identify and keep track of the sessions to monitor.
     *
     * @param sessionId The id of the session to monitor.
     */
    override fun startSession(sessionId: String) {
        executor.executeForKey({
            val previousSessionId = currentSessionId
            // Only the first startSession after construction or stop takes effect; later calls are
            // ignored until stop clears currentSessionId.
            if (previousSessionId == null) {
                currentSessionId = sessionId
                initialize(sessionId)
            }
        }, "sr-monitor-exec")
    }

    /**
     * Starts the logging monitor of the current session.
     * Will happen on a different thread.
     */
    override fun start() {
        executor.executeForKey({
            // start and pause need an active session; calls before startSession or after stop do
            // nothing.
            if (sessionReplayEnabled && currentSessionId != null) {
                loggingMonitor.start()
            }
        }, "sr-monitor-exec")
    }

    /**
     * Pauses the logging monitor of the current session.
     * Will happen on a different thread.
     */
    override fun pause() {
        executor.executeForKey({
            if (sessionReplayEnabled && currentSessionId != null) {
                loggingMonitor.pause()
            }
        }, "sr-monitor-exec")
    }

    /**
     * Stops keeping track of the current session and shuts the monitoring components down.
     * Will happen on a different thread.
     */
    override fun stop() {
        executor.executeForKey({
            // Shutdown runs whether or not the feature is enabled, so disabling never leaves a
            // started session's components open.
            currentSessionId = null
            shutdownMonitoring()
        }, "sr-monitor-exec")
    }

    /**
     * Apply the updated configuration for the current monitor
     * Will happen on a different thread.
     *
     * @param config The new configuration which will be reflected
     */
    override fun updateConfigurations(config: MonitoringConfig?) {
        executor.executeForKey({
            loggingMonitor.updateConfigurations(config)
        }, "sr-monitor-exec")
    }

    /**
     * Adds session model to the loggingMonitor.
     *
     * @param log the encapsulation of the details needed to process logs of any sort.
     * @param appOrientation the app's static orientation for the upcoming instruction.
     */
    override fun addLog(
        log: SessionModel,
        appOrientation: Int
    ) {
        executor.executeForKey({
            if (sessionReplayEnabled) {
                loggingMonitor.addLog(log, appOrientation)
            }
        }, "sr-monitor-exec")
    }

    /**
     * Initializes the monitoring for the session logs.
     *
     * @param sessionId the relative session id.
     */
    private fun initialize(sessionId: String) {
        InstabugLog.logVerbose("[Monitoring] Initializing monitoring components", "IBG-SR")
        // The span id must be set before directoryProvider() is called, because the factory hands
        // it to the directory it builds.
        directoryProvider.setCurrentSpanId(sessionId)
        monitoringDirectory = directoryProvider()
        loggingMonitor.init(sessionId)
        // Subscribes only once; a repeated initialize keeps the existing subscription.
        disposable = disposable ?: screenshotsEventBus.subscribe(this)
        // Throws if the factory returned null (no context or root directory), so the span
        // operation and store init are skipped.
        val directory = requireNotNull(monitoringDirectory)
        OperationScopeBuilder(SpanScopeSelector())
            .andThen(SpanOperation())
            .execute(directory)
        dataStore.init(sessionId)
    }

    /**
     * Finalize and complete data processing of the session logs.
     */
    private fun shutdownMonitoring() {
        InstabugLog.logVerbose("[Monitoring] Shutting down monitoring components", "IBG-SR")
        loggingMonitor.shutdown()
        disposable?.dispose()
        disposable = null
        // Blocks this task until the store finishes shutting down, so the span cleanup below runs
        // only after it.
        dataStore.shutdown().get()

        // With no current span id, every monitoring subdirectory counts as an old span.
        directoryProvider.setCurrentSpanId(null)
        monitoringDirectory = directoryProvider()
        // Skipped when the factory returns null.
        monitoringDirectory?.let { SpansDirectoryOperation().execute(it) }
    }

    /**
     * Passes the trim memory level to the logging monitor.
     * Will happen on a different thread.
     */
    override fun onTrimMemory(level: Int) {
        executor.executeForKey({
            loggingMonitor.onTrimMemory(level)
        }, "sr-monitor-exec")
    }

    /**
     * Passes the error to the logging monitor of the current session.
     * Will happen on a different thread.
     */
    override fun onError(error: Throwable?) {
        executor.executeForKey({
            if (sessionReplayEnabled) {
                loggingMonitor.onError(error)
            }
        }, "sr-monitor-exec")
    }

    /**
     * Receives the screenshots [AnalyticsEvent]s.
     * Will happen on a different thread.
     */
    override fun onAnalyticsEvent(event: AnalyticsEvent) {
        executor.executeForKey({
            if (sessionReplayEnabled) {
                loggingMonitor.onAnalyticsEvent(event)
            }
        }, "sr-monitor-exec")
    }
}
