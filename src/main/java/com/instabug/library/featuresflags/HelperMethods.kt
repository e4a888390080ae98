/*
 * Formats one feature flag JSON object as "key -> value", or as just the key when its value is
 * missing or empty.
 */
package com.instabug.library.featuresflags

import org.json.JSONObject

object HelperMethods {
    @JvmStatic
    fun formatFeaturesFlagList(jsonObject: JSONObject): String {
        val value = jsonObject.optString("value", null)
        return if (value.isNullOrEmpty()) {
            "${jsonObject["key"]}"
        } else {
            "${jsonObject["key"]} -> ${jsonObject["value"]}"
        }
    }
}
