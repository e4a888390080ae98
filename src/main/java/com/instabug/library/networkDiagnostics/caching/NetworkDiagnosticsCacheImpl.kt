/*
 * Opens the private "instabug" preferences and one editor once, at construction; both stay null
 * when the context getter returns null.
 */
package com.instabug.library.networkDiagnostics.caching

import android.content.Context
import android.content.SharedPreferences

internal class NetworkDiagnosticsCacheImpl(
    private val ctxGetter: () -> Context?,
) : NetworkDiagnosticsCache {
    val preferences: SharedPreferences? = ctxGetter()?.getSharedPreferences("instabug", Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor? = preferences?.edit()
}
