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
    final override fun a() {
        c()?.edit()?.remove(name)?.apply()
    }

    /**
     * d() writes the value into the editor; apply() returns before the disk write.
     */
    final override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        c()?.edit()?.let { editor ->
            d(editor, value)
            editor.apply()
        }
    }
}
