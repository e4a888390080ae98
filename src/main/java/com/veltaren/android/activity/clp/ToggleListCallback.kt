/*
 * When the dialog is confirmed, it toggles the course's wishlist state with the tracking id and
 * resets the cart manager to ADD_TO_CART. It then rebuilds the cart button so that it holds just
 * one text view with the add-to-cart label.
 */
package com.veltaren.android.activity.clp

import android.view.LayoutInflater
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.shoppingcart.ShoppingCartManager
import com.veltaren.android.ufg.R

internal class ToggleListCallback(private val activity: ClpActivity) : (MaterialDialog) -> Unit {

  override operator fun invoke(materialDialog: MaterialDialog) {
    activity.viewModel.toggleWishlist(activity.trackingId)
    val shoppingCartManager = activity.shoppingCartManager
    val shoppingCartButton = activity.shoppingCartButton
    shoppingCartManager.state = ShoppingCartManager.State.ADD_TO_CART
    val addToCartTitle = shoppingCartButton.context.getString(R.string.clp_refresh_add_to_cart)
    // Inflated against the button for its layout params but not attached, then added by hand after
    // the button's old views are removed.
    val addToCartText =
      LayoutInflater.from(shoppingCartButton.context).inflate(
        R.layout.clp_view_cart_button_text,
        shoppingCartButton,
        false
      ) as TextView
    addToCartText.text = addToCartTitle
    shoppingCartButton.removeAllViews()
    shoppingCartButton.addView(addToCartText)
  }
}
