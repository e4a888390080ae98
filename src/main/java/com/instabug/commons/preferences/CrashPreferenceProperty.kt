/*
 * A preferences-backed property whose store is the "instabug_crash" SharedPreferences, looked up
 * the first time it is read.
 */
package com.instabug.commons.preferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

class CrashPreferenceProperty(key: String, defaultValue: Any?) : PreferencesProperty<Any?>(key, defaultValue) {
    override val pref: SharedPreferences? get() {
        return preferences
    }

    /**
     * A lazy value caches its first result, so if the application context is null on first access,
     * pref stays null for this instance.
     */
    private val preferences: SharedPreferences? by lazy {
        Instabug.getApplicationContext()?.let {
            CoreServiceLocator.getInstabugSharedPreferences(it, "instabug_crash")
        }
    }
}
