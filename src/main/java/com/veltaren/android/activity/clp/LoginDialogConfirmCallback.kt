/*
 * Confirming the login dialog switches the app to student mode, saves the page's course id as text
 * under a preference key, flags the cart manager to add after login, and opens login.
 */
package com.veltaren.android.activity.clp

import com.afollestad.materialdialogs.MaterialDialog

internal class LoginDialogConfirmCallback(private val activity: ClpActivity) :
  (MaterialDialog) -> Unit {
  override operator fun invoke(materialDialog: MaterialDialog) {
    activity.appPreferences.isStudentMode = true
    activity.securePreferences3.putString(
      "deeplink_add_to_cart",
      activity.courseId.toString()
    )
    activity.shoppingCartManager.addToCartAfterLogin = true
    activity.appNavigator.navigateToLogin(activity, false)
  }
}
