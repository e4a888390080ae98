/*
 * Drives two cart controls: the toolbar cart icon with its item-count badge, and a course's
 * add-to-cart button, which moves through the states in State. A click reads the shared state and
 * either hands off to the caller's listener or starts an add-to-cart request. That request's Rx
 * callbacks rewrite the button's child views and state. updateShoppingCartButtonUi sets the
 * starting state by checking whether the course is already in the fetched cart.
 */
package com.veltaren.android.shoppingcart

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.activity.clp.ClpAddToCartListener
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.loge
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.util.UserSource
import com.veltaren.android.ufg.R
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class ShoppingCartManager @Inject constructor(
    private val context: Context,
    private val appFlavor: AppFlavor,
    private val userSource: UserSource,
    private val shoppingCartDataManager: ShoppingCartDataManager,
    private val shoppingCartAnalytics: ShoppingCartAnalytics,
    private val shoppingCartNavigator: ShoppingCartNavigator
) {
    /**
     * LOADING is set while an add request runs, and clicks in that state do nothing.
     */
    enum class State {
        GO_TO_CART,
        ADD_TO_CART,
        LOADING
    }

    /**
     * moveToCart reports its outcome here, and ClpAddToCartListener instances are passed in as
     * this type.
     */
    interface OnAddedToCartListener {
        fun onCartAddFailed()
        fun onGoToCart()
    }

    companion object {
        /**
         * Counts 1 to 9 show as the digit on the badge. Any other nonzero count shows the
         * nine_plus string.
         */
        private val BADGE_COUNT_RANGE = 1..9
    }

    /**
     * The item is hidden unless the flavor supports a cart and the user is not anonymous. When it
     * is shown, the icon is always replaced with a new ShoppingCartDrawable.
     */
    fun updateCartMenuItem(
        cartItem: MenuItem,
        context: Context,
        isOnDarkBackground: Boolean = false,
        isOnGradientBackground: Boolean = false
    ) {
        val cartEnabled = isCartEnabled()
        cartItem.isVisible = cartEnabled

        if (cartEnabled) {
            shoppingCartDataManager.let {
                // Elvis binds tighter than !=, so a null count is treated as 0 and gives the empty
                // icon with no badge.
                if (it.cartItemCount.value ?: 0 != 0 && !userSource.user.isAnonymous
                ) {
                    // If both background flags are true, the gradient variant wins.
                    val cartDrawable = when {
                        isOnGradientBackground -> R.drawable.ic_cart_filled_themed
                        isOnDarkBackground -> R.drawable.ic_cart_filled_dark
                        else -> R.drawable.ic_cart_filled
                    }

                    // A count of 4 gives the badge "4". A count of 12 is outside 1..9 and gives
                    // the nine_plus string.
                    cartItem.icon = ShoppingCartDrawable(
                        context,
                        (it.cartItemCount.value ?: 0).let { dataCount ->
                            if (dataCount == 0) this.context.getString(R.string.empty) else if (dataCount in BADGE_COUNT_RANGE) dataCount.toString() else this.context.getString(
                                R.string.nine_plus
                            )
                        },
                        ContextCompat.getDrawable(
                            context,
                            cartDrawable
                        ),
                        isOnDarkBackground,
                        isOnGradientBackground
                    )
                } else {
                    // Empty cart: the same background choice, with an empty badge label.
                    val cartDrawable = when {
                        isOnGradientBackground -> R.drawable.ic_cart_empty_themed
                        isOnDarkBackground -> R.drawable.ic_cart_empty_dark
                        else -> R.drawable.ic_cart_empty
                    }

                    cartItem.icon = ShoppingCartDrawable(
                        context,
                        "",
                        ContextCompat.getDrawable(
                            context,
                            cartDrawable
                        ),
                        isOnDarkBackground,
                        isOnGradientBackground
                    )
                }
            }
        }
    }

    /**
     * A single value for the whole manager. Clicks read it, and moveToCart and
     * updateShoppingCartButtonUi write it.
     */
    var state = State.ADD_TO_CART
    private var moveToCartInProgress = false

    /**
     * Routes a click by state. In ADD_TO_CART a null course is sent on with id -1. In LOADING the
     * click is ignored.
     */
    fun onCartButtonClicked(
        cartSource: Long,
        cartButton: ShoppingCartButton,
        course: Course?,
        isConfirmationMessage: Boolean = true,
        couponCode: String?,
        clickedCartButtonListener: ClpAddToCartListener
    ) {
        when (state) {
            State.ADD_TO_CART -> handleAddToCart(
                cartSource,
                cartButton,
                course?.id ?: -1,
                isConfirmationMessage,
                couponCode,
                clickedCartButtonListener
            )
            // Already in cart: when online the click goes to the listener, and when offline the
            // shopping cart screen opens directly.
            State.GO_TO_CART -> {
                val context = cartButton.context
                if (NetworkStatus.isConnected()) {
                    clickedCartButtonListener.onAddToCart()
                } else {
                    shoppingCartNavigator.openShoppingCart(context)
                }
            }
            else -> {
            }
        }
    }

    /**
     * When connected, the caller's listener handles the add and the method returns early, so the
     * analytics event below is logged only on the offline path.
     */
    fun handleAddToCart(
        cartSource: Long,
        cartButton: ShoppingCartButton,
        id: Long,
        isConfirmationMessage: Boolean = true,
        couponCode: String?,
        clickedCartButtonListener: ClpAddToCartListener
    ) {
        val networkUp = NetworkStatus.isConnected()

        if (networkUp) {
            clickedCartButtonListener.onAddToCart()
            return
        } else {
            if (isConfirmationMessage) {
                // The request starts only if the user taps OK; Cancel just closes the dialog.
                MaterialDialog(cartButton.context).show {
                    message(R.string.check_move_to_cart)
                    positiveButton(R.string.ok) {
                        moveToCart(cartSource, cartButton, id, clickedCartButtonListener, couponCode)
                    }
                    negativeButton(R.string.cancel)
                }
            } else {
                moveToCart(cartSource, cartButton, id, clickedCartButtonListener, couponCode)
            }
        }

        shoppingCartAnalytics.logEvent("clicked CLP add to cart. ${shoppingCartAnalytics.cartSource}")
    }

    /**
     * Sends the add request and shows its progress and result on the button. The button's child
     * views are replaced at each stage, so its content always matches the current state.
     */
    private fun moveToCart(
        cartSource: Long,
        cartButton: ShoppingCartButton,
        id: Long,
        clickedCartButtonListener: OnAddedToCartListener,
        couponCode: String?
    ) {
        shoppingCartDataManager.addCourseToCart(
            cartSource,
            id,
            "cart",
            couponCode
        )
            .observeOn(RxSchedulers.ui())
            .doOnSubscribe {
                // Runs at subscription, before the result arrives. Marking LOADING here makes any
                // further clicks no-ops until success or error resets the state.
                state = State.LOADING
                cartButton.removeAllViews()

                // Inflating with attachToRoot false returns the ProgressBar itself, which is then
                // added by hand.
                val cartButtonLoadingProgressBar =
                    LayoutInflater
                        .from(cartButton.context)
                        .inflate(
                            R.layout.view_cart_button_progressbar,
                            cartButton,
                            false
                        ) as ProgressBar
                cartButton.addView(cartButtonLoadingProgressBar)
            }
            .doOnError {
                // Failure returns the button to ADD_TO_CART, so the next click retries the
                // request.
                state = State.ADD_TO_CART

                val cartButtonText = cartButton.context.getString(R.string.clp_refresh_add_to_cart)
                val cartButtonTextView =
                    LayoutInflater
                        .from(cartButton.context)
                        .inflate(R.layout.clp_view_cart_button_text, cartButton, false) as TextView
                cartButtonTextView.text = cartButtonText

                cartButton.removeAllViews()
                cartButton.addView(cartButtonTextView)
                clickedCartButtonListener.onCartAddFailed()

                Timber.e(it)
            }
            .doOnSuccess {
                // Success switches the button to GO_TO_CART, so the next click goes down the
                // in-cart path.
                state = State.GO_TO_CART

                val cartButtonText = cartButton.context.getString(R.string.clp_refresh_go_to_cart)
                val cartButtonTextView =
                    LayoutInflater
                        .from(cartButton.context)
                        .inflate(
                            R.layout.clp_view_cart_button_text,
                            cartButton,
                            false
                        ) as TextView
                cartButtonTextView.text = cartButtonText

                cartButton.removeAllViews()
                cartButton.addView(cartButtonTextView)
                clickedCartButtonListener.onGoToCart()
            }
            .subscribeBy(onError = {})
    }

    /**
     * True only when the flavor supports a cart and the current user is not anonymous.
     */
    fun isCartEnabled() = appFlavor.supportsCart() && !userSource.user.isAnonymous

    /**
     * Fetches the cart and marks the button GO_TO_CART if it holds a course with this id,
     * otherwise ADD_TO_CART. If the fetch fails, the error is logged and the state and button are
     * left unchanged.
     */
    fun updateShoppingCartButtonUi(cartSource: Long, courseId: Long, cartButton: ShoppingCartButton) {

        shoppingCartDataManager
            .fetchCart(cartSource, false, null)
            .map {
                // Matching is by item id against courseId, so any cart item with an equal id
                // counts as present.
                val cartItem = it.cart.find { cartItem -> cartItem.id == courseId }
                cartItem != null
            }
            .observeOn(RxSchedulers.ui())
            .subscribeBy(
                onError = ::loge,
                onSuccess = {
                    if (it) { // is item in cart?
                        state = State.GO_TO_CART

                        val cartButtonText =
                            cartButton.context.getString(R.string.clp_refresh_go_to_cart)
                        val cartButtonTextView =
                            LayoutInflater
                                .from(cartButton.context)
                                .inflate(
                                    R.layout.clp_view_cart_button_text,
                                    cartButton,
                                    false
                                ) as TextView
                        cartButtonTextView.text = cartButtonText

                        cartButton.removeAllViews()
                        cartButton.addView(cartButtonTextView)
                    } else {
                        state = State.ADD_TO_CART

                        val cartButtonText =
                            cartButton.context.getString(R.string.clp_refresh_add_to_cart)
                        val cartButtonTextView =
                            LayoutInflater
                                .from(cartButton.context)
                                .inflate(
                                    R.layout.clp_view_cart_button_text,
                                    cartButton,
                                    false
                                ) as TextView
                        cartButtonTextView.text = cartButtonText

                        cartButton.removeAllViews()
                        cartButton.addView(cartButtonTextView)
                    }
                })
    }
}
