/*
 * Binds a preferences-backed property to a supplied SharedPreferences instance, which the pref
 * getter returns on every read.
 */
package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

internal open class SharedPreferencesProperty(
    private val sharedPreferences: SharedPreferences,
    name: String,
    value: Any?,
) : PreferencesProperty<Any?>(name, value) {
    final override val pref: SharedPreferences get() = sharedPreferences
}
