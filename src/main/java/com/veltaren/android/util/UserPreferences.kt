/*
 * Exposes the app's package-named private SharedPreferences, which are opened once on first use
 * from the application context.
 */
package com.veltaren.android.util

import android.content.Context
import android.content.SharedPreferences
import com.veltaren.android.core.context.getApplicationContext

val userPreferencesLazy = lazy(LazyThreadSafetyMode.NONE) {
    getApplicationContext().run {
        getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
    }
}

fun getUserPreferences(): SharedPreferences = userPreferencesLazy.value
