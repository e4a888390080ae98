/*
 * Reads the early-capture flag from a configuration JSON string and stores it through the config
 * provider, while the other configuration callbacks do nothing.
 */
package com.instabug.early_crash.configurations

import com.instabug.commons.configurations.d as ConfigurationsProvider
import com.instabug.commons.logging.runOrLogError
import org.json.JSONObject

internal class EarlyCrashConfigParser(
    private val configProvider: EarlyCrashConfigProvider,
) : ConfigurationsProvider {

    override fun a(config: String?) {
        runCatching {
            // A null config skips parsing, so the stored flag keeps its earlier value.
            config?.let {
                // A missing key reads as false and turns early capture off, while malformed JSON
                // throws inside runCatching before anything is stored.
                val isEarlyCrashesEnabled = JSONObject(it).optBoolean(
                    AN_CRASH_EARLY_CAPTURE_KEY, false
                )
                configProvider.setEarlyCaptureAvailable(isEarlyCrashesEnabled)
                isEarlyCrashesEnabled
            }
        }.runOrLogError("Error while parsing early crashes config")
    }

    override fun a() {}

    override fun handle(modesMap: Map<Int, Int>) {}
}
