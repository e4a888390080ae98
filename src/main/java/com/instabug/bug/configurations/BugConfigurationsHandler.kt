/*
 * Copies backend configuration into the bug-reporting settings. Repro-step modes and user-consent
 * values go into flags on BugConfigurationsProvider. Proactive-reporting values found under "bugs"
 * then "proactive_reporting" go into the shared ProactiveReportingConfigStore instance. Each entry
 * point reads only its own input and writes its own set of fields.
 */
package com.instabug.bug.configurations

import com.instabug.bug.proactivereporting.configs.ProactiveReportingConfigStore
import com.instabug.bug.proactivereporting.configs.ProactiveReportingDefaults
import com.instabug.library.visualusersteps.ReproRuntimeConfigurationsHandler
import org.json.JSONObject

internal object BugConfigurationsHandler : ReproRuntimeConfigurationsHandler {
    override fun applyModes(modesMap: Map<Int, Int>) {
        // Only key 1 of the map is read, and a missing key leaves both flags as they were. Mode 1
        // enables repro steps but not full repro steps, mode 2 or higher enables both, and 0 or
        // below disables both.
        modesMap[1]?.let { mode ->
            BugConfigurationsProvider.isReproStepsEnabled = mode > 0
            BugConfigurationsProvider.isReproStepsFullEnabled = mode > 1
        }
    }

    @JvmStatic
    fun applyUserConsentConfigs(configs: JSONObject) {
        // Missing keys fall back to consent over capture being on and a limit of 6.
        BugConfigurationsProvider.userConsentOverCapture =
            configs.optBoolean("user_consent", true)
        BugConfigurationsProvider.userConsentLimit =
            configs.optInt("user_consent_limit", 6)
    }

    @JvmStatic
    fun applyProactiveReportingConfigs(configs: JSONObject) {
        // If either nested object is absent, the method returns before touching the store, so the
        // earlier values stay in place.
        val proactiveReportingConfigs =
            configs.optJSONObject("bugs")?.optJSONObject("proactive_reporting")
                ?: return

        ProactiveReportingConfigStore.instance.apply {
            // Each defaults pair holds the JSON key first and the fallback value second. The
            // fallback is used when the key is missing or its value can't be read as the requested
            // type.
            proactiveReportingBEAvailability = proactiveReportingConfigs.optBoolean(
                ProactiveReportingDefaults.enabledKey.first,
                ProactiveReportingDefaults.enabledKey.second
            )

            shouldDropLogs = proactiveReportingConfigs.optBoolean(
                ProactiveReportingDefaults.dropStateLogsKey.first,
                ProactiveReportingDefaults.dropStateLogsKey.second
            )

            modalsGapBEValue = proactiveReportingConfigs.optLong(
                ProactiveReportingDefaults.gapBetweenModalsSecondsKey.first,
                ProactiveReportingDefaults.gapBetweenModalsSecondsKey.second
            )

            detectionGapBEValue = proactiveReportingConfigs.optLong(
                ProactiveReportingDefaults.modalDelayAfterDetectionSecondsKey.first,
                ProactiveReportingDefaults.modalDelayAfterDetectionSecondsKey.second
            )
        }
    }
}
