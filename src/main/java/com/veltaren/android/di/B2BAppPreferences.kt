/*
 * Answers app preference queries for the business app. The base URL and several feature switches
 * come from the organization's secure preferences, and the rest are fixed values. The data manager
 * is Lazy and is fetched on every read. So it is created only when a preference is first asked
 * for, and each read sees the value stored at that moment.
 */
package com.veltaren.android.di

import android.content.Context
import com.veltaren.android.AppPreferences
import com.veltaren.android.B2BDataManager
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.legacy.BuildConfig
import com.veltaren.android.student.account.AccountNavigator
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named

/**
 * App preferences for the B2B app; feature flags are read from the organization's secure preferences.
 */
class B2BAppPreferences @Inject constructor(
    private val dataManager: Lazy<B2BDataManager>,
    @Named(UfgConfigurationModule.SHARE_URL) private val branchShareUrl: String,
    private val appFlavor: AppFlavor
) : AppPreferences {

    /**
     * If no organization endpoint is stored, falls back to the flavour's production host.
     */
    override fun appBaseUrl(): String {
        return dataManager.get().securePreferences.getString("ufb_organization_endpoint") ?: prodUrl()
    }

    override fun appShareUrl() = branchShareUrl
    override fun appToSVersion() = null
    override fun clear() {}
    /**
     * Any change to the custom API setting restarts the app from the account navigator's main
     * activity.
     */
    override fun customAPIPreferenceUpdated(context: Context, accountNavigator: AccountNavigator) {
        val activity: MainActivity = accountNavigator.mainActivity
        accountNavigator.appNavigator.restartApp(activity)
    }
    /**
     * These start with student mode on and instructor mode off.
     */
    override var instructorMode: Boolean? = false
    override var isStudentMode: Boolean? = true
    override fun isCourseReviewingEnabled(): Boolean {
        return dataManager.get().securePreferences.getBoolean("ufb_add_reviews_flag", false)
    }

    override fun isCustomAPIPreferenceEnabled(): Boolean {
        return BuildConfig.ENABLE_CUSTOM_API_PREFERENCE
    }
    override fun isEmailNotificationEditingEnabled() = false
    override fun isInstructorModeIncluded() = false
    /**
     * Each organization flag reads false when its key is absent.
     */
    override fun isOrgAIOptInFlagEnabled(): Boolean {
        return dataManager.get().securePreferences.getBoolean("ufb_ai_opt_in_flag_enabled", false)
    }
    override fun isPaidEnrollmentEnabled() = false
    override fun isQACommentingEnabled(): Boolean {
        return dataManager.get().securePreferences.getBoolean("ufb_feed_commenting_flag", false)
    }
    override fun isQAEnabled(): Boolean {
        return dataManager.get().securePreferences.getBoolean("ufb_discussion_flag", false)
    }

    override fun isSocialSharingEnabled(): Boolean {
        return dataManager.get().securePreferences.getBoolean("ufb_sharing_flag", false)
    }

    private fun prodUrl() = if (appFlavor.isChina()) "https://www.learning-cn.example" else "https://www.learning.example"
}
