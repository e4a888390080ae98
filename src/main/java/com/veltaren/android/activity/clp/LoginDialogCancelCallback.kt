/*
 * Cancelling the login dialog clears the cart manager's add-to-cart-after-login flag, which the
 * confirm callback sets.
 */
package com.veltaren.android.activity.clp

import com.afollestad.materialdialogs.MaterialDialog

internal class LoginDialogCancelCallback(private val activity: ClpActivity) :
  (MaterialDialog) -> Unit {
  override operator fun invoke(materialDialog: MaterialDialog) {
    activity.shoppingCartManager.addToCartAfterLogin = false
  }
}
