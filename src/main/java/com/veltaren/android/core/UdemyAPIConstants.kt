package com.veltaren.android.core

import com.veltaren.android.core.util.SecurePreferences

/**
 * Settings of the API the app talks to.
 */
object UdemyAPIConstants {
    /**
     * The API endpoint chosen in the settings for development builds, or null when none is set.
     */
    val apiUrl: String?
        get() = SecurePreferences.getInstance().getString("custom_api_environment")
}
