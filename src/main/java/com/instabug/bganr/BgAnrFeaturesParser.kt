/*
 * Reads the crashes object of a features JSON response and copies its bg_anr flag into the
 * provider's isAvailable, while mode and reset calls do nothing.
 */
package com.instabug.bganr

import com.instabug.commons.configurations.ConfigurationsProvider
import org.json.JSONObject

internal class BgAnrFeaturesParser(private val provider: BgAnrConfigurationProvider) : ConfigurationsProvider {

    override fun setModes(modesMap: Map<String, String>) {
        // no op
    }

    override fun parseFeatures(featuresResponse: String?) {
        // Malformed JSON throws from the JSONObject constructor and lands in the catch below.
        try {
            // A null response, a missing crashes object or an absent key leaves isAvailable at its
            // previous value instead of setting it to false.
            val crashesJsonObj = featuresResponse
                ?.let { JSONObject(it) }
                ?.optJSONObject("crashes")
                ?.takeIf { it.has(BG_ANR_AVAILABLE_KEY) }
            crashesJsonObj?.optBoolean(BG_ANR_AVAILABLE_KEY)?.let {
                provider.isAvailable = it
            }
        } catch (e: Throwable) {
            androidx.media3.exoplayer.drm.d.B(
                "Something went wrong while parsing BG ANRs configurations from features response",
                e,
                0,
                e,
                "IBG-CR",
                e,
            )
        }
    }

    override fun reset() {
        // no op
    }

    companion object {
        private const val BG_ANR_AVAILABLE_KEY =
            "bg_anr"
    }
}
