/*
 * Collects per-session replay monitoring analytics in one SessionAnalytics and saves it to the
 * SessionMonitoringStore after every recorded change. start creates the state for a session and
 * shutdown clears it. Recording calls made between them update counters, drop tallies or error
 * codes, and calls made outside that window do nothing. Log and screenshot results arrive as
 * integer codes that are filtered by bit masks. Analytics events, configuration flags and storage
 * exceptions feed the errors collection.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.screenshot.analytics.AnalyticsEvent
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.sessionreplay.model.SessionModel
import com.instabug.library.util.extenstions.InstabugLog

internal class MonitoringControllerImpl(
    private val dataStore: SessionMonitoringStore,
    private val configurationsProvider: SessionReplayConfigurations
) : LoggingMonitor {

    /**
     * Null before start and after shutdown; every ?. chain below then skips both the update and
     * the save.
     */
    private var analyticsState: SessionAnalytics? = null

    override fun start(sessionId: String) {
        InstabugLog.log("[Monitoring] Initializing logging controller", "IBG-SR")
        analyticsState = SessionAnalytics(sessionId)
    }

    override fun onAnalyticsEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.ErrorCodeEvent -> {
                // Only this path checks the configurations; the other recording methods update
                // state regardless.
                if (configurationsProvider.isEnabled) {
                    analyticsState?.errors?.let { errors ->
                        errors.add(event.errorCode)
                        analyticsState?.copy()?.let { dataStore.save(it) }
                    }
                }
            }
        }
    }

    override fun recordLog(log: SessionModel, code: Int) {
        // Codes carrying neither of the tracked status bits are ignored
        if ((code and 0xa0) <= 0) return

        // Any code that passes the mask bumps the matching log-type counter; ids other than the
        // four listed change nothing.
        analyticsState?.also {
            when (log.id) {
                "USER_STEP" -> it.userStepsCount++
                "SCREENSHOT" -> it.screenshotsMetadataCount++
                "NETWORK_LOG" -> it.networkLogsCount++
                "IBG_LOG" -> it.ibgLogsCount++
            }
        }

        // The when compares the whole code, so 130 (0x82) adds a drop, while another code with
        // 0x80 set, such as 132, only keeps the counter increment above.
        if ((code and 0x80) > 0) analyticsState?.also { state ->
            when (code) {
                129 -> state.aggregateStorageViolation = true
                130 -> state.sessionStorageViolationDrops++
                131 -> state.samplingDrops++
            }
        }

        analyticsState?.copy()?.let { dataStore.save(it) }
    }

    override fun applyFlags(config: MonitoringConfig) {
        val flags = mutableSetOf<String>()
        // Each disabled feature adds one code string; with only srEnabled and anrEnabled false,
        // "501" and "531" are added.
        if (!config.srEnabled) flags.add("501")
        if (!config.networkLogsEnabled) flags.add("511")
        if (!config.userStepsEnabled) flags.add("512")
        if (!config.screenshotsEnabled) flags.add("521")
        if (!config.crashesEnabled) flags.add("522")
        if (!config.anrEnabled) flags.add("531")
        if (!config.sessionLimitsEnabled) flags.add("532")
        if (!config.storageLimitsEnabled) flags.add("541")
        if (!config.screenshotCompressionEnabled) flags.add("542")
        if (!config.ibgLogsEnabled) flags.add("543")

        analyticsState?.errors?.addAll(flags)
        analyticsState?.copy()?.let { dataStore.save(it) }
    }

    override fun shutdown() {
        InstabugLog.log("[Monitoring] Shutting down logging controller", "IBG-SR")
        analyticsState = null
    }

    override fun recordError(error: Throwable?) {
        if (error == null) return
        // The deepest storage exception in the cause chain wins
        var targetError: Throwable = error
        var cause = error.cause
        while (cause != null) {
            // Because targetError starts as error, a top-level SessionStorageException with none
            // below it is also recorded; any other error records nothing but still triggers a
            // save.
            if (cause is SessionStorageException) targetError = cause
            cause = cause.cause
        }
        (targetError as? SessionStorageException)?.let { analyticsState?.errors?.add(it.detail) }
        analyticsState?.copy()?.let { dataStore.save(it) }
    }

    /**
     * Mirrors recordLog for screenshots: any passing code bumps screenshotsCount, and code 130
     * counts toward screenshotsStorageViolationDrops.
     */
    override fun recordCounters(code: Int) {
        // Codes carrying neither of the tracked status bits are ignored
        if ((code and 0xa0) <= 0) return

        analyticsState?.let {
            it.screenshotsCount++
        }

        if ((code and 0x80) > 0) analyticsState?.also { state ->
            when (code) {
                129 -> state.aggregateStorageViolation = true
                130 -> state.screenshotsStorageViolationDrops++
                131 -> state.samplingDrops++
            }
        }

        analyticsState?.copy()?.let { dataStore.save(it) }
    }
}
