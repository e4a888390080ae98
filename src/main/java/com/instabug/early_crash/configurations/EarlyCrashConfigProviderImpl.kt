/*
 * Keeps the early-capture flag in the minimal crash preferences and combines it with the
 * crash-reporting switch, while metadata sync comes from the crash configurations.
 */
package com.instabug.early_crash.configurations

import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.crash.utils.CrashReportingUtility

internal const val AN_CRASH_EARLY_CAPTURE_KEY = "an_crash_early_capture"

internal class EarlyCrashConfigProviderImpl(
    private val minimalConfigs: CrashMinimalPreferences,
    private val crashConfigurationProvider: CrashConfigurations,
) : EarlyCrashConfigProvider {

    override fun isMetadataImmediateSyncAvailable() = crashConfigurationProvider.isMetadataImmediateSyncAvailable()

    override fun reset() {}

    /**
     * Both conditions must hold: for example, a stored flag of true with crash reporting off gives
     * false.
     */
    override fun isEarlyCaptureEnabled() = isEarlyCaptureAvailable() && CrashReportingUtility.isCrashReportingEnabled()

    /**
     * Reads false when the key was never written, or when the preferences are null because there
     * was no context.
     */
    override fun isEarlyCaptureAvailable(): Boolean =
        minimalConfigs.preferences?.getBoolean(AN_CRASH_EARLY_CAPTURE_KEY, false) ?: false

    override fun setEarlyCaptureAvailable(isEnabled: Boolean) {
        // The same lazily created editor is reused on every call, and apply writes asynchronously;
        // with a null editor the value is dropped.
        minimalConfigs.editor?.putBoolean(AN_CRASH_EARLY_CAPTURE_KEY, isEnabled)?.apply()
    }

}
