/*
 * Routes users between screens for the organisation build: login, main screen, logout, onboarding,
 * badge landing and organisation web pages. Splash sends a signed-in user through
 * openOrganizationCheck, which reads two flags from secure preferences and either shows an error
 * dialog or clears the stack and opens the main screen. The data manager supplies the network
 * endpoint and secure preferences, and the user manager decides signed-in state and performs
 * logout.
 */
package com.veltaren.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.analytics.AccountAnalytics
import com.veltaren.android.analytics.AuthAnalytics
import com.veltaren.android.analytics.eventtracking.EventTrackingConstants
import com.veltaren.android.analytics.eventtracking.events.LoginSelectEvent
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.helper.B2BNetworkConfiguration
import com.veltaren.android.helper.Constants
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.student.AbstractAppNavigator
import com.veltaren.android.student.learninggoal.LearningGoalActivity
import com.veltaren.android.student.occupationdata.OccupationDataActivity
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.android.user.auth.LogoutDialog
import com.veltaren.eventtracking.EventTracker
import javax.inject.Inject

/**
 * logoutDialog and accountAnalytics go only to the base class; the other dependencies are used
 * directly by this navigator.
 */
class B2BAppNavigator @Inject constructor(
        logoutDialog: LogoutDialog,
        accountAnalytics: AccountAnalytics,
        private val dataManager: B2BDataManager,
        val userManager: UserManager,
        private val authAnalytics: AuthAnalytics,
        private val securePreferences: SecurePreferences
        ) : AbstractAppNavigator(logoutDialog, accountAnalytics) {
    /**
     * Tracks a full-screen login-select event and applies the network endpoint before the login
     * screen starts, so the endpoint is already switched when login opens.
     */
    override fun navigateToLogin(activity: FragmentActivity, clearTask: Boolean) {
        val eventTracker = EventTracker
        eventTracker.track(LoginSelectEvent(EventTrackingConstants.AuthUiRegions.FULLSCREEN.value))
        dataManager.applyNetworkEndpoint(true)
        val intent = Intent(activity, B2BLoginActivity::class.java)
        // With clearTask, finishAffinity closes the caller and the activities below it in its task
        // before login starts.
        if (clearTask) {
            activity.finishAffinity()
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivity(intent)
    }

    override fun mainIntent(context: Context): Intent {
        return Intent(context, B2BMainActivity::class.java)
    }

    /**
     * Steps run in order: track the event, log the user out through the user manager, then start
     * LogoutActivity as the only activity of a fresh task.
     */
    override fun logout(context: Context, reason: AppNavigator.LogoutReason) {
        val authAnalytics = authAnalytics
        val category = Constants.loginEventCategory
        authAnalytics.trackEventWithParam("Logout", category)

        userManager.logout(reason)
        val intent = Intent(context, LogoutActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // The reason travels as its ordinal, so the reader must map it back by position; the
        // second LogoutReason constant arrives as 1, and reordering the enum changes the value.
        intent.putExtra("reason", reason.ordinal)
        context.startActivity(intent)
    }

    /**
     * The learning-goal experiment flag picks the learning-goal screen; otherwise occupation data
     * is asked for.
     */
    override fun navigateToOnboarding(activity: MainActivity) {
        val intent =  when{
            Experiments.currentAndroidSet().learningGoalEnabled ->
                LearningGoalActivity.createIntent(activity, null, true)

            else -> Intent(activity, OccupationDataActivity::class.java)
        }
        activity.startActivity(intent)
    }

    /**
     * A signed-in user goes through the organisation check to the main screen; anyone else to
     * login.
     */
    override fun navigateFromSplash(activity: FragmentActivity) {
        if (userManager.isLoggedIn()) {
            openOrganizationCheck(activity)
        } else {
            navigateToLogin(activity, true)
        }
    }

    override fun launchHome(activity: FragmentActivity, finishActivity: Boolean) {
        // A signed-in user gets the main screen, anyone else the login screen; the caller is
        // finished only when finishActivity is true.
        val intent = if (userManager.isLoggedIn()) mainIntent(activity) else getLoginIntent(activity)
        activity.startActivity(intent)
        if (finishActivity) {
            activity.finish()
        }
    }

    /**
     * Nothing runs on app start or exit in this navigator.
     */
    override fun onAppStart(context: Context?) {

    }

    override fun onAppExit(context: Context?) {

    }

    /**
     * Unlike navigateToLogin, this only builds the intent, with no event tracking and no endpoint
     * change.
     */
    override fun getLoginIntent(activity: FragmentActivity?): Intent {
        return Intent(activity, B2BLoginActivity::class.java)
    }

    /**
     * The badge and topic ids are stored in secure preferences because the main-screen intent
     * carries no extras.
     */
    override fun openBadgeLanding(context: Context, badgeId: String, topicId: String) {
        securePreferences.putString("badge_landing_screen_id", badgeId)
        securePreferences.putString("badge_landing_screen_topic_id", topicId)
        context.startActivity(Intent(context, B2BMainActivity::class.java))
    }

    /**
     * Paths are relative to the organisation's base URL.
     */
    override fun openInstructorApp(context: Context) = openOrganizationPage(context, "instructor/")

    override fun openBecomeInstructor(context: Context) = openOrganizationPage(context, "teaching/")

    /** A page of the organisation's site (the endpoint the app's settings hold), in the browser. */
    private fun openOrganizationPage(context: Context, path: String) {
        // The cast throws ClassCastException unless the configuration is a
        // B2BNetworkConfiguration. trimEnd strips trailing slashes so "host/" and "host" both give
        // "host/instructor/".
        val baseUrl = (dataManager.networkConfiguration as B2BNetworkConfiguration).getBaseUrl()
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl.trimEnd('/') + "/" + path)))
    }

    override fun openOrganizationCheck(activity: Activity) {
        // A missing mobile-app flag counts as enabled and a missing suspension flag as not
        // suspended.
        val appEnabled = dataManager.securePreferences.getBoolean("ufb_mobile_app_flag", true)
        val okString = R.string.ok
        val errorString = R.string.error
        // The disabled check comes first, so when both flags are set only the no-mobile-app
        // message shows.
        when {
            !appEnabled -> {
                MaterialDialog(activity).show {
                    title(errorString)
                    message(R.string.ufb_no_mobile_app)
                    // Confirming and cancelling both call openMainActivity, so the user continues
                    // either way after the message.
                    positiveButton(okString) { openMainActivity(activity) }
                    onCancel { openMainActivity(activity) }
                }
            }
            dataManager.securePreferences.getBoolean("ufb_organization_suspended", false) -> {
                MaterialDialog(activity).show {
                    title(errorString)
                    message(R.string.ufb_organization_suspended)
                    positiveButton(okString) { openMainActivity(activity) }
                    onCancel { openMainActivity(activity) }
                }
            }
            else -> {
                val intent = mainIntent(activity).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                // finishAffinity closes the current stack before the main screen starts.
                activity.finishAffinity()
                activity.startActivity(intent)
            }
        }
    }
}
