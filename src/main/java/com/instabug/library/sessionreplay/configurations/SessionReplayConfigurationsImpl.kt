/*
 * Holds session replay settings in two layers: values from remote config, kept in delegated
 * properties built by CoreServiceLocator from SessionReplayPrefs pairs, and in-memory flags that
 * default to true. handleConfigurationsChange parses a JSON string and passes it to parseLogLimits
 * and then parseSessionReplayConfig, which fill the delegated properties and use defaults for
 * absent keys. updateModes drives the in-memory screenshot and monitoring flags. The active and
 * monitoring checks combine those flags with the remote availability values, so a feature is on
 * only when both layers allow it.
 */
package com.instabug.library.sessionreplay.configurations

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionreplay.SessionReplayPrefs
import org.json.JSONObject

internal class SessionReplayConfigurationsImpl : SessionReplayConfigurations {

    private var srAvailable: Boolean by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_AVAILABLE) // from remote_config
    /**
     * Never reassigned, so isSrAvailable reduces to the remote srAvailable value. The same holds
     * for the enabled constants for network logs, instabug logs and user steps.
     */
    private val isSessionReplayEnabled: Boolean = true
    private var srSyncInterval: Int by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_SYNC_INTERVAL) // from remote_config
    private var networkLogsAvailable: Boolean by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_NETWORK_LOGS_AVAILABLE) // from remote_config
    private val isNetworkLogsEnabled: Boolean = true
    private var networkLogLimit: Int by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_NETWORK_LOG_LIMIT) // from remote_config
    private var ibgLogsAvailable: Boolean by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_IBG_LOGS_AVAILABLE) // from remote_config
    private val isIbgLogsEnabled: Boolean = true
    private var ibgLogsLimit: Int by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_IBG_LOGS_LIMIT) // from remote_config
    private var userStepsAvailable: Boolean by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_USER_STEPS_AVAILABLE) // from remote_config
    private val isUserStepsEnabled: Boolean = true
    override var isReproScreenshotsAvailable: Boolean by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_REPRO_SCREENSHOTS_AVAILABLE) // from remote_config
    /**
     * Starts true and changes only through updateModes, as does isScreenshotsEnabled.
     */
    private var isReproScreenshotsEnabled: Boolean = true
    override var screenshotsCompressionQuality: Float by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_SCREENSHOTS_COMPRESSION_QUALITY) // from remote_config
    private var isScreenshotsEnabled: Boolean = true
    private var maxSDKSize: Float by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_MAX_SDK_SIZE) // from remote_config
    override var maxLogs: Int by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_MAX_LOGS) // from remote_config
    override var samplingRate: Int by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_SAMPLING_RATE) // from remote_config
    override var maxSessionSize: Float by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_MAX_SESSION_SIZE) // from remote_config
    override var maxScreenshotsSizePerSession: Float by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_MAX_SCREENSHOTS_SIZE_PER_SESSION) // from remote_config
    override var lastSyncTime: Long by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_LAST_SYNC_TIME)
    override var isMonitoringAvailable: Boolean by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_MONITORING_AVAILABLE)
    /**
     * Plain in-memory field, set by setMonitoringEnabled or updateModes, whichever ran last, and
     * read by isSrActive.
     */
    private var monitoringEnabled :Boolean = true

    /**
     * Set by setMonitoringFlag or updateModes, whichever ran last; it gates
     * isSessionReplayMonitoringEnabled.
     */
    private var monitoringFlag :Boolean = true

    private var dependOnSessionV3: Boolean  by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_DEPEND_ON_SESSION_V3) // from remote_config

    /**
     * Filled from the url key, defaulting to broken_link.
     */
    private var internalSessionLinkPrefix: String by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayPrefs.SR_SESSION_LINK_PREFIX)

    companion object {
        private const val MONITORING_THRESHOLD = 3
    }


    override fun setMonitoringEnabled(isEnabled: Boolean) {
        monitoringEnabled = isEnabled
    }

    override fun isMonitoringEnabled(): Boolean {
        return monitoringEnabled
    }

    override fun isSessionReplayMonitoringEnabled(): Boolean {
        // True only when the flag, remote session replay availability and remote screenshot
        // availability all hold; any one of them being false turns monitoring off.
        return monitoringFlag && isSrAvailable() && isReproScreenshotsAvailable
    }

    override fun setMonitoringFlag(isEnabled: Boolean) {
        monitoringFlag = isEnabled
    }

    override fun isSrActive(): Boolean {
        return monitoringEnabled && isSrAvailable()
    }

    override fun isMonitoringFlag(): Boolean {
        return monitoringFlag
    }

    override fun updateModes(modes: Map<Int, Any>) {
        // Only the entry keyed 4 is read. If it is absent, all flags keep their values, and a
        // non-Int value there throws ClassCastException.
        val mode = modes[4] as Int?
        mode?.let {
            // Modes act as ordered thresholds: mode 1 turns screenshots and monitoring on but
            // repro screenshots and the flag off, mode 2 or above turns all four on, and 0 or
            // below turns all four off.
            isScreenshotsEnabled = it > 0
            monitoringEnabled = isScreenshotsEnabled

            isReproScreenshotsEnabled = it > 1
            monitoringFlag = isReproScreenshotsEnabled
        }
    }

    override fun isSrAvailable(): Boolean = isSessionReplayEnabled && srAvailable

    override fun isUserStepsAvailable(): Boolean = userStepsAvailable

    override fun isUserStepsEnabled(): Boolean = isUserStepsEnabled

    override fun isUserStepsActive(): Boolean = isUserStepsAvailable() && isUserStepsEnabled

    override fun isScreenshotsEnabled(): Boolean = isScreenshotsEnabled

    override fun isReproScreenshotsEnabled(): Boolean = isReproScreenshotsEnabled

    override fun isNetworkLogsAvailable(): Boolean = networkLogsAvailable

    override fun isNetworkLogsActive(): Boolean = isNetworkLogsAvailable() && isNetworkLogsEnabled

    override fun isIbgLogsAvailable(): Boolean = ibgLogsAvailable

    override fun isNetworkLogsEnabled(): Boolean = isNetworkLogsEnabled

    override fun isIbgLogsEnabled(): Boolean = isIbgLogsEnabled

    override fun isIbgLogsActive(): Boolean = isIbgLogsAvailable() && isIbgLogsEnabled

    /**
     * In minutes, matching the sync_interval_min key and its 6 * 60 default.
     */
    override fun getSyncInterval(): Int = srSyncInterval

    override fun getMaxSdkSize(): Float = maxSDKSize

    override fun isDependOnSessionV3(): Boolean = dependOnSessionV3

    override fun getModeThreshold(): Int = MONITORING_THRESHOLD


    fun parseLogLimits(newConfig: JSONObject): JSONObject {
        // Read from the top level of the config rather than from session_replay, so limits update
        // even when that object is missing.
        networkLogLimit =
            newConfig.optInt("network_log_char_limit", 10 * 1024) // Default limit is 10 * 1024 char => 10 KB
        ibgLogsLimit = newConfig.optInt("instabug_log_char_limit", 500) // Default limit is 500 char
        return newConfig
    }

    fun parseSessionReplayConfig(newConfig: JSONObject): JSONObject? {
        // Returns null, with every stored value left as before, when the response has no
        // session_replay object.
        val config = newConfig.optJSONObject("session_replay") ?: return null

        // Availability defaults to false while the per-feature flags below default to true, so an
        // object without keys disables session replay as a whole.
        srAvailable = config.optBoolean("enabled", false)
        srSyncInterval = config.optInt("sync_interval_min", 6 * 60) // Default interval is 6 Hrs => 6 * 60 minutes
        networkLogsAvailable = config.optBoolean("network", true)
        userStepsAvailable = config.optBoolean("user_steps", true)
        isReproScreenshotsAvailable = config.optBoolean("screenshots", true)
        // Kept as a fraction; BitmapCompressor scales it by 100, so the .25 default becomes JPEG
        // quality 25.
        screenshotsCompressionQuality = config.optDouble("screenshots_compression", .25).toFloat()
        ibgLogsAvailable = config.optBoolean("instabug_log", true)
        maxSDKSize = config.optDouble("max_sdk_mb", 50.0).toFloat()
        maxLogs = config.optInt("max_logs", 500)
        samplingRate = config.optInt("sampling_rate", 30)
        maxSessionSize = config.optDouble("max_session_mb", 15.0).toFloat()
        maxScreenshotsSizePerSession = config.optDouble("max_session_screenshots_mb", 2.0).toFloat()
        dependOnSessionV3 = config.optBoolean("depend_sync_v3", true)
        isMonitoringAvailable = config.optBoolean("monitoring_metadata_enabled", true)
        internalSessionLinkPrefix = config.optString("url", "broken_link")

        return config
    }

    /**
     * Any other log type gets Int.MAX_VALUE, which leaves it effectively unbounded.
     */
    override fun getLogCharLimit(logType: String): Int = when (logType) {
        // The log type for ibg_logs is "IBG_LOG" We use it only as a key to
        //  distinguish between ibg_log and network log
        "IBG_LOG" -> ibgLogsLimit
        "NETWORK_LOG" -> networkLogLimit
        else -> Int.MAX_VALUE
    }

    override fun handleConfigurationsChange(newConfig: String) {
        try {
            // A malformed string throws here, before any value is written; an error later in
            // parsing can leave keys that were written earlier in place.
            val jsonObject = JSONObject(newConfig)
            parseLogLimits(jsonObject)
            // Runs after parseLogLimits, so log limits are stored even when this returns null.
            parseSessionReplayConfig(jsonObject)
        } catch (t: Throwable) {
            androidx.media3.exoplayer.drm.d.B(
                "Something Went Wrong While Handling Session Replay Configurations Change",
                t, 0, t, "IBG-Core", t
            )
        }
    }
}
