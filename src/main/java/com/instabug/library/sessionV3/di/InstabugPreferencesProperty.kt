package com.instabug.library.sessionV3.di

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/**
 * [PreferencesProperty] backed by the "instabug" SharedPreferences, using the passed [key]
 *
 * @param key the key that will be used to save or get proper preference value
 * @param defaultValue the default value that will be used to get proper preference
 */
internal class InstabugPreferencesProperty<T>(key: String, defaultValue: T) :
    PreferencesProperty<T>(key, defaultValue) {

    /**
     * Returns null while no application Context exists. The Context is read again on every call,
     * so access works once it becomes available.
     */
    override val pref: SharedPreferences? get() {
        val context = Instabug.getApplicationContext()
        return if (context != null) {
            CoreServiceLocator.getInstabugSharedPreferences(context, "instabug")
        } else null
    }
}
