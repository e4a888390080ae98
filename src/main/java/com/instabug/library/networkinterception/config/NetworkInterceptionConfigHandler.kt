package com.instabug.library.networkinterception.config

import com.instabug.library.featuresflags.configs.FeatureFlagConfigListener
import com.instabug.library.internal.crossplatform.CrossPlatform
import com.instabug.library.internal.crossplatform.CrossPlatformSingleton
import org.json.JSONObject

/**
 * Process json of network interception configurations
 */
internal class NetworkInterceptionConfigHandler(
    private val configurationProvider: IBGNetworkInterceptionConfigurationProvider,
    cpConfigurationsProvider: CrossPlatformSingleton
) : FeatureFlagConfigListener {
    private val cpConfigurations: CrossPlatform = cpConfigurationsProvider

    override fun applyConfigs(json: JSONObject) {
        // When network_config is absent, all three values are reset to defaults instead of keeping
        // earlier ones.
        json.optJSONObject(KEY_NETWORK)?.run {
            // Keys missing inside network_config fall back to 0.0 and false, so a partial object
            // turns them off.
            configurationProvider.setW3cExternalTraceIdEnabled(optDouble(KEY_W3C_EXTERNAL_TRACE_ID_ENABLED, 0.0))
            configurationProvider.setW3cGeneratedHeaderEnabled(optBoolean(KEY_W3C_GENERATED_HEADER, false))
            configurationProvider.setW3cCaughtHeaderEnabled(optBoolean(KEY_W3C_CAUGHT_HEADER, false))
        } ?: configurationProvider.reset()

        // Runs whether or not network_config is present, and receives the whole json, not just
        // that object.
        cpConfigurations.a()
    }

    companion object {
        // Top level of network configurations
        private const val KEY_NETWORK = "network_config"

        // Whether to add w3c generated header to external trace
        private const val KEY_W3C_GENERATED_HEADER = "w3c_generated_header"

        // Whether to add w3c caught header to external trace
        private const val KEY_W3C_CAUGHT_HEADER = "w3c_caught_header"

        /**
         * Whether to include w3c_trace_id in the external trace logs
         */
        private const val KEY_W3C_EXTERNAL_TRACE_ID_ENABLED = "w3c_external_trace_id_enabled"
    }
}
