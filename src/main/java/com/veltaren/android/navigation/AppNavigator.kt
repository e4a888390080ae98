package com.veltaren.android.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.veltaren.android.activity.MainActivity

/**
 * Where the app goes between its top-level screens (login, main screen, logout). Each build has
 * one implementation.
 */
interface AppNavigator {

  fun navigateToLogin(activity: FragmentActivity, clearTask: Boolean)

  fun getLoginIntent(activity: FragmentActivity?): Intent

  fun mainIntent(context: Context): Intent

  /**
   * Without an explicit reason, a logout counts as one the user asked for.
   */
  fun logout(
    context: Context,
    reason: LogoutReason = LogoutReason.USER_REQUESTED
  )

  /**
   * Shows the logout confirmation; the user is logged out only on confirmation.
   */
  fun askLogout(activity: MainActivity)

  fun navigateToOnboarding(activity: MainActivity)

  /**
   * Checks the stored organisation flags and then opens the main screen.
   */
  fun openOrganizationCheck(activity: Activity)

  fun openBadgeLanding(context: Context, badgeId: String, topicId: String)

  /** Opens the instructor side of the platform for a user who already teaches. */
  fun openInstructorApp(context: Context)

  /** Opens the page that tells a user how to start teaching. */
  fun openBecomeInstructor(context: Context)

  /**
   * Leaves the splash once its start-up tasks ran and navigation is ready.
   */
  fun navigateFromSplash(activity: FragmentActivity)

  /**
   * Leaves the splash when navigation was not made ready; [finishActivity] finishes the caller.
   */
  fun launchHome(activity: FragmentActivity, finishActivity: Boolean)

  /**
   * Opens the main screen; with [clearTask] it starts a new task, so Back cannot return to what
   * was open before.
   */
  fun openMainActivity(activity: Activity, clearTask: Boolean = true) {
    val intent = mainIntent(activity)
    if (clearTask) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      activity.finishAffinity()
    }
    activity.startActivity(intent)
  }

  /**
   * Starts the app again from its launcher screen in a new task, so settings read at start apply.
   */
  fun restartApp(activity: Activity) {
    val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    activity.startActivity(intent)
    activity.finishAffinity()
  }

  fun onAppStart(context: Context?)

  fun onAppExit(context: Context?)

  /**
   * Says why the session ended.
   */
  enum class LogoutReason {
    USER_REQUESTED,
    SESSION_EXPIRED,
    SSL_CONNECTION_NOT_PRIVATE
  }
}
