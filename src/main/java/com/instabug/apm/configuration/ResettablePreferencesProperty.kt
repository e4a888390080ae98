package com.instabug.apm.configuration

import android.content.SharedPreferences
import kotlin.reflect.KProperty

internal open class ResettablePreferencesProperty(
    sharedPreferences: SharedPreferences,
    name: String,
    value: Any?,
) : SharedPreferencesProperty(sharedPreferences, name, value) {

    /**
     * Reset removes the stored key, written asynchronously through apply().
     */
    final override fun clear() {
        pref.edit().remove(key).apply()
    }

    /**
     * put() writes the value into the editor; apply() returns before the disk write.
     */
    final override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        pref.edit().let { editor ->
            editor.put(value)
            editor.apply()
        }
    }
}
