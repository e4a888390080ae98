package com.veltaren.android.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.veltaren.android.activity.MainActivity

interface AppNavigator {

  /**
   * By default the calling activity is finished after home opens.
   */
  fun openHome(
    activity: FragmentActivity,
    finishActivity: Boolean = true
  )

  fun showMainScreen(activity: MainActivity)
  fun restartMainScreen(activity: MainActivity)
  fun createLoginIntent(context: Context): Intent
  /**
   * Without an explicit reason, a logout counts as one the user asked for.
   */
  fun logout(
    context: Context,
    logoutReason: LogoutReason = LogoutReason.USER_REQUESTED
  )

  fun openLogin(context: Context)
  fun openSearch(context: Context)
  fun createCartIntent(activity: FragmentActivity): Intent
  fun openAppSettings(activity: Activity)

  /**
   * Says why the session ended.
   */
  enum class LogoutReason {
    USER_REQUESTED,
    SESSION_EXPIRED,
    SSL_CONNECTION_NOT_PRIVATE
  }
}
