/*
 * A downward swipe on the view it is attached to hides the cart fragment on the course page.
 */
package com.veltaren.android.activity.clp

import com.veltaren.android.shoppingcart.OnDownSwipeTouchListener

class ShoppingCartSwipeListener(val clpActivity: ClpActivity) :
  OnDownSwipeTouchListener(clpActivity) {

  override fun onSwipeDown() {
    clpActivity.hideShoppingCartFragment()
  }
}
