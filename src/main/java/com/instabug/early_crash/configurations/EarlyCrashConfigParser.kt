package com.instabug.early_crash.configurations

import com.instabug.commons.configurations.ConfigurationsProvider
import com.instabug.commons.logging.logErrorIfFailed
import org.json.JSONObject

internal class EarlyCrashConfigParser(
    private val configProvider: EarlyCrashConfigProvider,
) : ConfigurationsProvider {

    /**
     * A null config changes nothing. Malformed JSON is caught and logged, so the previously stored
     * flag stays as it was.
     */
    override fun handleConfiguration(config: String?) {
        runCatching {
            config?.let {
                // A missing key counts as disabled and overwrites any stored true.
                val isEarlyCrashesEnabled = JSONObject(it).optBoolean(
                    AN_CRASH_EARLY_CAPTURE_KEY, false
                )
                configProvider.setEarlyCaptureAvailable(isEarlyCrashesEnabled)
                isEarlyCrashesEnabled
            }
        }.logErrorIfFailed("Error while parsing early crashes config", false)
    }

    override fun refreshConfiguration() {}

    override fun handleModes(modesMap: Map<*, *>) {}
}
