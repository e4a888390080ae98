/*
 * Captures session replay feature switches as read-only values. The overall enabled flag comes
 * from the caller, while each per-data-type flag is read from the configurations object once, at
 * construction. Later changes to those configurations do not reach an existing instance.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations

internal class MonitoringConfig(
    configurations: SessionReplayConfigurations,
    enabled: Boolean
) {
    /**
     * Unlike every other flag here, this one comes from the constructor argument rather than from
     * the configurations.
     */
    val srEnabled = enabled
    val networkLogsEnabled: Boolean = configurations.networkLogsEnabled
    val userStepsEnabled: Boolean = configurations.userStepsEnabled
    val screenshotsEnabled: Boolean = configurations.screenshotsEnabled
    val crashesEnabled: Boolean = configurations.crashesEnabled
    val anrEnabled: Boolean = configurations.anrEnabled
    val sessionLimitsEnabled: Boolean = configurations.sessionLimitsEnabled
    val storageLimitsEnabled: Boolean = configurations.storageLimitsEnabled
    val screenshotCompressionEnabled: Boolean = configurations.screenshotCompressionEnabled
    val ibgLogsEnabled: Boolean = configurations.ibgLogsEnabled
}
