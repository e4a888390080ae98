package com.instabug.library.visualusersteps.manual.configuration

import com.instabug.library.featuresflags.configs.FeatureFlagConfigListener
import org.json.JSONObject

/**
 * Feature flag listener that updates the manual screenshot configuration provider
 * whenever feature flag configurations are received.
 * @param provider The [ManualScreenshotConfigProvider] whose configuration state to update
 */
internal class ManualScreenshotConfigUpdater(
    private val provider: ManualScreenshotConfigProvider,
) : FeatureFlagConfigListener {

    /**
     * This runs on every config response and always overwrites the provider's state, so a response
     * without the flag turns manual screenshots off.
     */
    override fun applyConfigs(configurations: JSONObject) {
        // Falls back to disabled screenshots if the flag is missing from the response.
        val isManualScreenshotEnabled = configurations.optBoolean("manual_screenshot", false)

        provider.setEnabled(isManualScreenshotEnabled)
    }
}
