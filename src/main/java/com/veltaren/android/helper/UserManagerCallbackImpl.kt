/*
 * Handles user-manager events. On a token change it records the login in both analytics pipelines
 * and switches the Braze user to the new id. It answers sync queries from secure preferences.
 */
package com.veltaren.android.helper

import android.content.Context
import com.braze.Braze
import com.veltaren.android.UdemyApplication
import com.veltaren.android.analytics.BackendAnalytics
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.user.UserManagerCallback
import com.veltaren.android.videoshared.VideoConstants
import javax.inject.Inject

class UserManagerCallbackImpl @Inject constructor(
    private val securePreferences: SecurePreferences,
    private val udemyApplication: UdemyApplication,
    private val backendAnalytics: BackendAnalytics,
    private val context: Context
) : UserManagerCallback {

    override fun onTokenChanged(userId: String) {
        securePreferences.getSection(VideoConstants.anonymousSubtitleLocaleKey)
        udemyApplication.analytics.trackEvent("User Logged In", Constants.loginEventCategory)
        backendAnalytics.trackEvent("7001")
        Braze.getInstance(context).changeUser(userId)
    }

    override fun getLastSyncTime() = securePreferences.getLong("previous_user_id")

    /**
     * Sync counts as required whenever any bearer token is stored, whatever its value.
     */
    override fun isSyncRequired() = securePreferences.contains(Constants.BEARER_TOKEN)
}
