/*
 * Drives each course's add-to-cart button and the toolbar cart icon. A click reads the course's
 * state. In ADD_TO_CART it starts an add request, after a confirmation dialog if the course is
 * wishlisted. The request moves the state to LOADING, then to GO_TO_CART on success or back to
 * ADD_TO_CART on failure. A click in GO_TO_CART opens the web or native cart depending on the
 * current experiment. Building the manager starts loading the shopping session, and
 * updateCartMenuItem reads the data manager's cart count to pick the icon and badge text.
 */
package com.veltaren.android.cart

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.veltaren.android.activity.WebViewActivity
import com.veltaren.android.activity.clp.ClpActivity
import com.veltaren.android.analytics.AmplitudeAnalytics
import com.veltaren.android.analytics.Location
import com.veltaren.android.commonui.extensions.withSchedulers
import com.veltaren.android.commonui.util.CourseUtils
import com.veltaren.android.core.data.model.ScreenIdGenerator
import com.veltaren.android.core.util.loge
import com.veltaren.android.data.model.Course
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.interfaces.AccountConfiguration
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager

/**
 * Each course's cart button has its own state, kept by course id (ADD_TO_CART until it is set).
 */
class ShoppingCartManager(private val context: Context,
                          private val accountConfiguration: AccountConfiguration,
                          private val networkConfiguration: NetworkConfiguration,
                          val userManager: UserManager,
                          private val shoppingCartDataManager: ShoppingCartDataManager,
                          private val shoppingCartAnalytics: ShoppingCartAnalytics) {

    /**
     * Entries are only ever put, never removed, so they last as long as this manager.
     */
    private val states = HashMap<Long, State>()

    private var initialized: Boolean = false

    /**
     * False for anonymous users even when the feature is on; updateCartMenuItem then hides the
     * menu item.
     */
    val isCartVisible: Boolean
        get() = isShoppingCartEnabled && !userManager.currentUser.isAnonymous

    val isShoppingCartEnabled: Boolean
        get() = accountConfiguration.isShoppingCartEnabled

    /**
     * Loads the session under a fresh screen id as soon as the manager is built; the result is
     * ignored and failures are only logged.
     */
    init {
        shoppingCartDataManager.loadShoppingSession(ScreenIdGenerator.next(), true).subscribe({}, { loge(it) })
    }

    fun onCartButtonClicked(listScreenId: Long, cartButton: ShoppingCartButton, course: Course?, isWishlisted: Boolean, trackingId: String?, clickedCartButtonListener: CartButtonListener) {
        // A null course is looked up, and added, under id -1. LOADING falls into the empty branch,
        // so taps while a request runs do nothing.
        when (states[course?.id ?: -1] ?: State.ADD_TO_CART) {
            ShoppingCartManager.State.GO_TO_CART -> {
                // With a restricted cart, the listener handles the request instead of the cart
                // screen opening.
                if (CourseUtils.isCartRestricted()) {
                    (clickedCartButtonListener as ClpActivity.AddToCartListener).onGoToCartRequested()
                    return
                }
                goToCart(cartButton.context, Location.GO_TO_CART)
            }
            ShoppingCartManager.State.ADD_TO_CART -> {
                handleAddToCart(listScreenId, cartButton, course?.id ?: -1, isWishlisted, trackingId, clickedCartButtonListener)
            }
            else -> {
            }
        }//LOADING
    }

    fun handleAddToCart(screenId: Long, cartButton: ShoppingCartButton, courseId: Long, isWishlisted: Boolean, trackingId: String?, clickedCartButtonListener: CartButtonListener) {
        if (CourseUtils.isCartRestricted()) {
            clickedCartButtonListener.onGoToCartRequested()
        } else {
            if (isWishlisted) {
                MaterialDialog(cartButton.context, ModalDialog).show {
                    message(R.string.check_move_to_cart)
                    positiveButton(R.string.ok) {
                        performAddToCart(screenId, cartButton, courseId, clickedCartButtonListener, trackingId)
                    }
                    negativeButton(R.string.cancel)
                }
            } else {
                performAddToCart(screenId, cartButton, courseId, clickedCartButtonListener, trackingId)
            }
            // Tracked when the click is handled, whatever the user answers in the wishlist dialog.
            shoppingCartAnalytics.trackEvent(
                    "clicked CLP add to cart. ${shoppingCartAnalytics.screenName}")
        }
    }

    fun goToCart(context: Context, location: Location) {
        AmplitudeAnalytics.trackViewCart(location, Experiments.current().useWebCheckout)
        // The experiment flag is read again for routing. Web checkout opens a cart URL built from
        // the network base URL in a WebView; otherwise the native cart activity starts.
        if (Experiments.current().useWebCheckout) {
            val url = context.getString(R.string.web_checkout_cart_url, networkConfiguration.getBaseUrl())
            context.startActivity(WebViewActivity.newIntent(context, url, location.analyticsName))
        } else {
            context.startActivity(Intent(context, ShoppingCartActivity::class.java))
        }
    }

    fun performAddToCart(screenId: Long, cartButton: ShoppingCartButton, courseId: Long, clickedCartButtonListener: CartButtonListener, trackingId: String?) {
        // The final subscribe has empty handlers because RxJava turns an unhandled error into
        // OnErrorNotImplementedException; the real error handling is in doOnError.
        shoppingCartDataManager.addToCart(screenId, "cart", courseId, trackingId).withSchedulers()
                .doOnSubscribe {
                    states[courseId] = State.LOADING
                    val progressBar = LayoutInflater.from(cartButton.context)
                            .inflate(R.layout.view_cart_button_progressbar, cartButton, false) as ProgressBar
                    // The progress bar, inflated with attachToRoot false so it can be added by
                    // hand, replaces the button's children until a show...State call in the
                    // handlers below.
                    cartButton.removeAllViews()
                    cartButton.addView(progressBar)
                }
                .doOnError {
                    states[courseId] = State.ADD_TO_CART
                    cartButton.showAddToCartState()
                    clickedCartButtonListener.onAddFailed()
                    loge(it)
                }
                .doOnSuccess {
                    states[courseId] = State.GO_TO_CART
                    cartButton.showGoToCartState()
                    clickedCartButtonListener.onAddSucceeded()
                }
                .subscribe({}, {})
    }

    /**
     * onAddSucceeded and onAddFailed follow the add request's result. onGoToCartRequested stands
     * in for the cart action when the cart is restricted.
     */
    interface CartButtonListener {

        fun onAddSucceeded()

        fun onAddFailed()

        fun onGoToCartRequested()
    }

    enum class State {
        GO_TO_CART, ADD_TO_CART, LOADING
    }

    companion object {

        /**
         * The count assumed when the data manager has no value yet, and also the count that means
         * an empty cart.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Hides the item and returns when the cart is not visible. Otherwise it picks an empty or
         * filled icon, with isAppTheme taking precedence over isDarkTheme, and wraps it in a
         * CartMenuIcon.
         */
        @JvmStatic
        fun updateCartMenuItem(shoppingCartManager: ShoppingCartManager, item: MenuItem, context: Context, isDarkTheme: Boolean = false, isAppTheme: Boolean = false) {
            with(shoppingCartManager) {
                val isVisible = isCartVisible
                item.isVisible = isVisible
                if (!isVisible) {
                    return
                }
                val cartIcon: Int
                val shoppingCartMenuIcon: Drawable?
                val cartMenuIcon: CartMenuIcon
                // A null count is treated as 0, so the empty icon shows until a count arrives.
                val cartCount = shoppingCartDataManager.cartCount.value ?: DEFAULT_VALUE
                if (cartCount == DEFAULT_VALUE || userManager.currentUser.isAnonymous) {
                    cartIcon = if (isAppTheme) R.drawable.ic_cart_empty_themed else if (isDarkTheme) R.drawable.ic_cart_empty_dark else R.drawable.ic_cart_empty
                    shoppingCartMenuIcon = ContextCompat.getDrawable(context, cartIcon)
                    cartMenuIcon = CartMenuIcon(context, drawable = shoppingCartMenuIcon, isDarkTheme = isDarkTheme, isAppTheme = isAppTheme)
                } else {
                    cartIcon = if (isAppTheme) R.drawable.ic_cart_filled_themed else if (isDarkTheme) R.drawable.ic_cart_filled_dark else R.drawable.ic_cart_filled
                    shoppingCartMenuIcon = ContextCompat.getDrawable(context, cartIcon)
                    // the count is read again, it may have changed meanwhile
                    val currentCount = shoppingCartDataManager.cartCount.value
                    // From the fresh read, 0 gives R.string.empty and 1 to 9 the digits (4 gives
                    // "4"). Anything else, such as 10, a negative value or null, gives
                    // R.string.nine_plus. These strings come from the manager's context, while the
                    // drawable uses the passed one.
                    val cartCountText = when {
                        currentCount == DEFAULT_VALUE -> this.context.getString(R.string.empty)
                        currentCount != null && currentCount in 1..9 -> shoppingCartDataManager.cartCount.value.toString()
                        else -> this.context.getString(R.string.nine_plus)
                    }
                    cartMenuIcon = CartMenuIcon(context, cartCountText, shoppingCartMenuIcon, isDarkTheme, isAppTheme)
                }
                item.icon = cartMenuIcon
            }
        }
    }
}
