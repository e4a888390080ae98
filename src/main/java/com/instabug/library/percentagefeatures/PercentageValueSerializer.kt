/*
 * Stores a PercentageData in SharedPreferences as a JSON string with be_value and sdk_value, and
 * reads it back by parsing that string. A null value passes null to putString, and a failed
 * serialization stores an empty string. Reading returns the default only when no string is stored
 * under the key.
 */
package com.instabug.library.percentagefeatures

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.SharedPreferencesHelper
import org.json.JSONException
import org.json.JSONObject

class PercentageValueSerializer : SharedPreferencesHelper.ValueSerializer {

    override fun write(
        editor: SharedPreferences.Editor,
        key: String,
        value: Any?
    ): SharedPreferences.Editor {
        var data: String? = null

        // The cast throws ClassCastException for any value that is neither null nor a
        // PercentageData.
        val percentageData = value as PercentageData?

        if (percentageData != null) {
            val jsonObject = JSONObject()
            // stays empty if serialization fails
            data = ""

            try {
                jsonObject.put("be_value", percentageData.beValue)
                jsonObject.put("sdk_value", percentageData.sdkValue)

                data = jsonObject.toString()
            } catch (ignored: JSONException) {
            }
        }

        // The editor is returned uncommitted, so the caller still has to apply or commit it.
        editor.putString(key, data)

        return editor
    }

    override fun read(preferences: SharedPreferences, key: String, defValue: Any?): Any? {
        var percentageData = defValue as PercentageData?

        val data = preferences.getString(key, null)

        // Any stored string replaces the default, including the empty string left by a failed
        // write.
        if (data != null) {
            percentageData = PercentageData()
            percentageData.loadFromJson(data)
        }

        return percentageData
    }
}
