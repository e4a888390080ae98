package com.veltaren.android.util

import android.content.Intent
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.helper.Constants

/**
 * Keeps the campaign (UTM) parameters a launch link carries, under their own names, as the
 * deep-link data handler does for the same parameters.
 */
object BranchUTMParser {
    @JvmStatic
    fun parseIntoPreferences(intent: Intent?, preferences: SecurePreferences) {
        val uri = intent?.data ?: return
        if (uri.isOpaque) return
        for (name in Constants.utmParameterNames) {
            uri.getQueryParameter(name)?.let { preferences.putString(name, it) }
        }
    }
}
