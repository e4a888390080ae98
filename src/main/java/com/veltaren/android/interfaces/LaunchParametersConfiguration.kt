package com.veltaren.android.interfaces

import android.net.Uri
import org.json.JSONObject

interface LaunchParametersConfiguration {

    fun launchUri(): Uri

    /**
     * Reports no pending launch unless an implementation overrides it.
     */
    fun hasPendingLaunch(): Boolean {
        return false
    }

    fun handleUri(path: Uri): Boolean

    fun clearLaunchParameters()

    fun handleMetadata(metadata: JSONObject): Boolean
}
