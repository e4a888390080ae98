/*
 * Backs a recycler-view cart screen. loadSession fetches a ShoppingSession from
 * ShoppingCartDataManager with the user id, tracking id and this model's EventTracker.
 * onSessionResult hands the result to applySession, which refills the wishlist, saved and cart
 * lists and a combined allItems list, then publishes the session. Prices from CoursePriceListener
 * go to LegacyPriceUpdater, and load errors show a cart error message on the main thread.
 */
package com.veltaren.android.viewmodel.cart

import androidx.databinding.ObservableField
import com.veltaren.eventtracking.EventTracker
import com.veltaren.android.cart.ShoppingCartDataManager
import com.veltaren.android.commonui.core.model.PageRequest
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.core.util.ActivityNavigator
import com.veltaren.android.payment.pricing.CoursePriceInfo
import com.veltaren.android.data.model.ShoppingItem
import com.veltaren.android.data.model.ShoppingSession
import com.veltaren.android.legacy.LegacyPriceUpdater
import com.veltaren.android.payment.DirectCourseEnrollmentManager
import com.veltaren.android.pricing.CoursePriceListener
import com.veltaren.android.ufg.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShoppingCartViewModel(
    val shoppingCartDataManager: ShoppingCartDataManager,
    val directCourseEnrollmentManager: DirectCourseEnrollmentManager
) : RvViewModel(),
    CoursePriceListener {

    companion object {
        const val NO_POSITION = 0
    }

    val session = ObservableField<ShoppingSession>()
    val cartItems = ObservableRvList<ShoppingItem>()
    val wishlistItems = ObservableRvList<ShoppingItem>()
    val savedItems = ObservableRvList<ShoppingItem>()
    /**
     * A plain list rather than an observable one, rebuilt from the three observable lists on each
     * applySession.
     */
    val allItems = arrayListOf<ShoppingItem>()
    val eventTracker = EventTracker()

    override fun onPriceLoaded(courseId: Long, priceInfo: CoursePriceInfo, coupon: String?) {
        LegacyPriceUpdater.updatePrice(this, courseId, priceInfo, coupon)
    }

    override fun onLoadingError(error: Throwable) {
        // Launching on Dispatchers.Main puts the error display on the main thread, whichever
        // thread reports the error.
        launch(Dispatchers.Main) {
            ActivityNavigator.showError(context, R.string.shopping_cart_error)
        }
    }

    /**
     * True if any one list has an entry, so a session with only saved items still counts as having
     * items.
     */
    override fun hasItems() = cartItems.isNotEmpty() || wishlistItems.isNotEmpty() ||
        savedItems.isNotEmpty()

    override fun shouldSaveResult(result: Any) = false

    override fun loadSession(page: PageRequest) =
        shoppingCartDataManager.getShoppingSession(userId, trackingIdManager.getTrackingId(), eventTracker)
            .toMaybe()

    override suspend fun onSessionResult(result: Any, shouldSave: Boolean) {
        // The cast assumes loadSession produced the result, so it is always a ShoppingSession.
        applySession(result as ShoppingSession)
    }

    fun applySession(session: ShoppingSession) {
        wishlistItems.items = null
        savedItems.items = null
        cartItems.items = null

        wishlistItems.items = session.wishlist
        savedItems.items = session.saved
        cartItems.items = session.cart

        // Filled after the lists are reassigned, in wishlist, saved, cart order; for example, 2
        // wishlist, 1 saved and 3 cart items give 6 entries with the wishlist items first.
        allItems.clear()
        allItems.addAll(wishlistItems)
        allItems.addAll(savedItems)
        allItems.addAll(cartItems)

        // Set last, so observers of session see all lists already filled.
        this.session.set(session)
    }
}
