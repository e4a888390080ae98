/*
 * Handles clicks on a ClpActivity, and action chooses the behavior. With 0 it hides the shopping
 * cart fragment, and with 1 it handles the cart button. With any other value it opens the
 * paid-courses list for the course's label, passing the label's id and display name.
 */
package com.veltaren.android.activity.clp

import android.content.Intent
import android.view.View
import com.veltaren.android.activity.clp.paidcourses.ClpViewPaidCoursesActivity
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.shoppingcart.ShoppingCartManager
import com.veltaren.android.ufg.R

class ClpClickListener(val activity: ClpActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.hideShoppingCartFragment()
            1 -> {
                // When courseId is -1 the click is ignored.
                if (activity.courseId != -1L) {
                    when {
                        // The checks run in order. An anonymous user gets the login dialog first.
                        // While the price is still loading, a snackbar is shown, unless the cart
                        // manager is already in GO_TO_CART. Only in the remaining case does the
                        // cart manager handle the click, with the screen id, wishlist state and
                        // tracking id.
                        activity.userSource.currentUser().isAnonymous -> activity.showLoginDialog()
                        activity.shouldShowPriceLoading() && activity.shoppingCartManager.state != ShoppingCartManager.State.GO_TO_CART ->
                            Alerts.showSnackbar(
                                activity.binding.root,
                                activity.getString(R.string.course_price_loading),
                                duration = 0
                            )
                        else -> activity.shoppingCartManager.onCartButtonClicked(
                            activity.viewModel.screenId,
                            activity.shoppingCartButton,
                            activity.course,
                            activity.viewModel.isWishlisted.currentValue(),
                            activity.trackingId,
                            activity.addedToCartListener
                        )
                    }
                }
            }
            // go to topic
            else -> {
                val course = activity.viewModel.course
                // The course and its label must both be non-null, or no screen is opened.
                if (course != null) {
                    val label = course.label
                    if (label != null) {
                        val intent = Intent(activity, ClpViewPaidCoursesActivity::class.java)
                        intent.putExtra("topicId", label.id)
                        intent.putExtra("topicName", label.displayName)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
}
