/*
 * Lazily opens a private shared-preferences store and its editor, both of which stay null when no
 * context is given.
 */
package com.instabug.early_crash.configurations

import android.content.Context
import android.content.Context.MODE_PRIVATE

private const val RELEASE_PREF = "instabug_crash_minimal"

internal class CrashMinimalPreferences(private val context: Context?) {

    val preferences by lazy {
        context?.getSharedPreferences(RELEASE_PREF, MODE_PRIVATE)
    }

    val editor by lazy { preferences?.edit() }
}
