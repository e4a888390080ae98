/*
 * Loads the user's shopping session and splits it into observable wishlist, saved and cart lists.
 * fetchPage first loads the session; if it carries discount attempts, it deletes them and loads
 * again. When fewer attempts then remain, it logs "removed discount" with the user id and emits
 * DiscountRemovedEvent. processResult hands each session to applySession, which refills the lists,
 * rebuilds allItems and sets session last. A failed load shows a short error toast.
 */
package com.veltaren.android.shoppingcart

import androidx.databinding.ObservableField
import com.veltaren.android.analytics.datadog.EnrollmentDatadogLogger
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.data.model.ShoppingItem
import com.veltaren.android.data.model.ShoppingSession
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.shoppingcart.required.DirectCourseEnrollmentHandler
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.launch
import javax.inject.Inject

class ShoppingCartViewModel @Inject constructor(
    val shoppingCartDataManager: ShoppingCartDataManager,
    val directCourseEnrollmentHandler: DirectCourseEnrollmentHandler,
    val enrollmentDatadogLogger: EnrollmentDatadogLogger,
    val userManager: UserManager
) :
    RvViewModel<ShoppingSession>(), OnPriceViewedListener {

    /**
     * Holds the most recently applied session; it is set only after the lists and allItems have
     * been updated.
     */
    val session = ObservableField<ShoppingSession>()

    val cartItems = ObservableRvList<ShoppingItem>()
    val wishlistItems = ObservableRvList<ShoppingItem>()
    val savedItems = ObservableRvList<ShoppingItem>()
    /**
     * Plain list joining all three groups in wishlist, saved, cart order, rebuilt on every
     * applySession.
     */
    val allItems = ArrayList<ShoppingItem>()

    /**
     * One instance per view model, passed to every session load.
     */
    val trackingIdManager = TrackingIdManager()

    /**
     * True once any of the three lists has items; only a session with all three empty counts as
     * not last.
     */
    override fun isLastPage(): Boolean {
        return !wishlistItems.isEmpty() || !savedItems.isEmpty() || !cartItems.isEmpty()
    }

    /**
     * Always true, whatever the session holds.
     */
    override fun hasMoreResults(result: ShoppingSession) = true

    override fun onLoadFailed(e: Exception) {
        // The toast is shown inside a coroutine on CoroutineDispatchers.Main rather than on the
        // thread that reported the failure.
        launch(CoroutineDispatchers.Main) {
            Alerts.showShortToast(R.string.shopping_cart_error, context)
        }
    }

    override fun fetchPage(page: Page): Maybe<out ShoppingSession> {
        // page.remoteOnly is passed straight through, and this same Single is subscribed again
        // below for the reload.
        val loadSessionSingle = shoppingCartDataManager.loadShoppingSession(screenId, page.remoteOnly, trackingIdManager)
        return loadSessionSingle.flatMap { originalSession ->
            if (originalSession.discountAttempts.isNotEmpty()) {
                // Delete the discount codes, then load the session again
                shoppingCartDataManager.deleteDiscountCodes(originalSession.discountAttempts)
                    .andThen(loadSessionSingle.doOnSuccess { updatedSession ->
                        if (originalSession.discountAttempts.size > updatedSession.discountAttempts.size) {
                            with(enrollmentDatadogLogger) {
                                logWithPriority(
                                    "removed discount",
                                    null,
                                    mutableMapOf("user_id" to userManager.user.id)
                                )
                            }
                            emit(DiscountRemovedEvent)
                        }
                    })

            } else {
                // With no discount attempts, the first load is returned as is and no delete call
                // is made.
                Single.just(originalSession)
            }
        }.toMaybe()
    }


    /**
     * The load-more flag is ignored, so every result replaces all lists through applySession.
     */
    override suspend fun processResult(result: ShoppingSession, loadedMoreThanFirstPage: Boolean) {
        applySession(result)
    }

    fun applySession(session: ShoppingSession) {
        // All three lists are set to null before any gets new values, so none is refilled while
        // another still holds the previous session's items.
        wishlistItems.setValues(null)
        savedItems.setValues(null)
        cartItems.setValues(null)

        wishlistItems.setValues(session.wishlist)
        savedItems.setValues(session.saved)
        cartItems.setValues(session.cart)

        // Cleared first so that repeated sessions do not pile up duplicate items.
        with(allItems) {
            clear()
            addAll(wishlistItems)
            addAll(savedItems)
            addAll(cartItems)
        }

        this@ShoppingCartViewModel.session.set(session)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
