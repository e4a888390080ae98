/*
 * A preference-backed property stored in the Instabug shared preferences file
 * "instabug_bug_reporting", which is looked up on first access. If there is no application context
 * at that moment, pref is null, and lazy keeps that null for this instance.
 */
package com.instabug.bug.preferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

internal class BugPreferencesProperty(
    key: String,
    defaultValue: Any?
) : PreferencesProperty<Any?>(key, defaultValue) {
    override val pref: SharedPreferences? by lazy {
        Instabug.getApplicationContext()?.let {
            CoreServiceLocator.getInstabugSharedPreferences(it, "instabug_bug_reporting")
        }
    }
}
