/*
 * Backs a screen that lists every course in one bucket (saved or wishlist) of the shopping session
 * and lets the user add a course to the cart, remove it from its list, or enroll in it directly.
 * fetchPage copies the cart's course metadata to this screen's id on the IO dispatcher, but only
 * on the first load, and then loads the session. processResult passes the session to
 * setItemsFromSession, which fills items from the chosen bucket. Each user action runs on IO,
 * returns to the main thread, and reports through a small handler class that updates items and
 * emits a SentEvent or a SendingError.
 */
package com.veltaren.android.shoppingcart

import android.os.Bundle

import androidx.databinding.ObservableField

import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.ShoppingItem
import com.veltaren.android.data.model.ShoppingSession
import com.veltaren.android.data.model.shopping.ShoppingBucketType
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.shoppingcart.required.DirectCourseEnrollmentHandler
import com.veltaren.android.ufg.R

import com.veltaren.android.commonui.extensions.singleIoToMain
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

import timber.log.Timber
import javax.inject.Inject

class ShoppingCartSeeAllViewModel @Inject constructor(
        private val shoppingCartScreenId: Long,
        private val shoppingCartDataManager: ShoppingCartDataManager,
        private val directCourseEnrollmentHandler: DirectCourseEnrollmentHandler
) : RvViewModel<ShoppingSession>(), OnPriceViewedListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Selects which list setItemsFromSession shows, so set it before loading. SAVED and WISHLIST
     * map to session lists, and any other value yields an empty list and an EmptyItems event.
     */
    var bucketType: ShoppingBucketType = ShoppingBucketType.SAVED
    /**
     * Becomes true after the first fetchPage and is kept in the saved-state Bundle under
     * "metadataCopied".
     */
    private var metadataCopied = false

    val session = ObservableField<ShoppingSession>()
    val items = ObservableRvList<ShoppingItem>()
    val showPrices = true

    /**
     * The same instance is passed to every loadShoppingSession call from this screen.
     */
    internal val trackingIdManager = TrackingIdManager()

    fun shouldIgnoreResult(result: ShoppingSession) = false

    /** The whole bucket comes with one load of the session. */
    override fun isLastPage() = true

    /**
     * Together with isLastPage returning true, this keeps paging to a single fetch per load.
     */
    override fun hasMoreResults(result: ShoppingSession) = false

    override fun fetchPage(page: Page): Maybe<out ShoppingSession> {
        // The cart's course metadata is copied to this screen only once
        return rxCompletable(Dispatchers.IO) {
            // The check runs when the Completable is subscribed, not when fetchPage is called. A
            // reload therefore sees the flag set by an earlier run.
            if (!metadataCopied) {
                shoppingCartDataManager.courseMetadataModel.copyShoppingCartMetadataToScreenId(shoppingCartScreenId, screenId)
            }
            metadataCopied = true
        }.andThen(shoppingCartDataManager.loadShoppingSession(screenId, page.remoteOnly, trackingIdManager).toMaybe())
    }

    /**
     * Each error handler logs the throwable and emits a SendingError with its own message. Each
     * success handler emits a SentEvent carrying the course id.
     */
    private class AddToCartErrorHandler(
        private val viewModel: ShoppingCartSeeAllViewModel
    ) : (Throwable) -> Unit {

        override fun invoke(it: Throwable) {
            viewModel.emit(SendingError(R.string.add_to_cart_error))
            Timber.e(it)
        }
    }

    private class AddToCartSuccessHandler(
        private val viewModel: ShoppingCartSeeAllViewModel,
        private val courseId: Long
    ) : (ShoppingSession) -> Unit {
        override fun invoke(it: ShoppingSession) {
            viewModel.setItemsFromSession(it)
            viewModel.emit(SentEvent(R.string.added, courseId))
        }
    }

    private class RemoveFromListSuccessHandler(
        private val viewModel: ShoppingCartSeeAllViewModel,
        private val courseId: Long
    ) : (ShoppingSession) -> Unit {
        override fun invoke(it: ShoppingSession) {
            viewModel.setItemsFromSession(it)
            viewModel.emit(SentEvent(R.string.removed, courseId))
        }
    }

    private class RemoveFromListErrorHandler(
        private val viewModel: ShoppingCartSeeAllViewModel
    ) : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Timber.e(it)
            viewModel.emit(SendingError(R.string.remove_from_cart_error))
        }
    }

    private class EnrollSuccessHandler(
        private val viewModel: ShoppingCartSeeAllViewModel,
        private val courseId: Long
    ) : (Course) -> Unit {
        override fun invoke(course: Course) {
            viewModel.emit(SentEvent(com.veltaren.android.ufg.R.string.enrolled, courseId))
            // Finds the first entry for courseId and replaces it with a copy that holds the Course
            // returned by enrollment. No session is reloaded, and notifyChange makes views bound
            // to session redraw although the session object is unchanged.
            val indexOfFirst = viewModel.items.indexOfFirst { it.course.id == courseId }

            viewModel.items.setValues(
                    viewModel.items.asPersistentList().set(indexOfFirst, viewModel.items[indexOfFirst].copy(course = course)))
            viewModel.session.notifyChange()
        }
    }

    private class EnrollErrorHandler(
        private val viewModel: ShoppingCartSeeAllViewModel
    ) : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Timber.e(it)
            viewModel.emit(SendingError(com.veltaren.android.ufg.R.string.cart_enroll_error))
        }
    }

    override suspend fun processResult(result: ShoppingSession, loadedMoreThanFirstPage: Boolean) {
        setItemsFromSession(result as ShoppingSession)
    }

    internal fun setItemsFromSession(session: ShoppingSession) {
        // Clears the list before assigning the new bucket, so the new values replace the old ones
        // rather than merging with them.
        items.setValues(null)
        items.setValues(
            when (bucketType) {
                ShoppingBucketType.SAVED -> session.saved
                ShoppingBucketType.WISHLIST -> session.wishlist
                else -> emptyList()
            }
        )
        // With an empty bucket, EmptyItems is emitted and session keeps its previous value. For
        // example, bucketType WISHLIST with an empty session.wishlist emits EmptyItems and leaves
        // session untouched.
        if (items.isEmpty()) {
            emit(EmptyItems)
        } else {
            this.session.set(session)
        }
    }

    /** Adds the course [courseId] of this list to the cart. */
    fun addToCart(courseId: Long, trackingId: String?) {
        // The session returned by the cart call is saved under screenId first. The success handler
        // then rebuilds items from that saved session.
        shoppingCartDataManager.addCourseToCart(screenId, courseId, "cart", null)
            .flatMap { shoppingCartDataManager.saveSession(screenId, it) }
            .singleIoToMain()
            .subscribeBy(onError = AddToCartErrorHandler(this), onSuccess = AddToCartSuccessHandler(this, courseId))
            .disposeOnDestroy()
    }

    /** Removes the course [courseId] from the list [type] ("wishlist" or "saved-for-later"). */
    fun removeFromList(courseId: Long, type: String) {
        // Follows the same add, save and rebuild flow as addToCart. Only the message strings
        // differ.
        shoppingCartDataManager.removeBuyable(screenId, courseId, type)
            .flatMap { shoppingCartDataManager.saveSession(screenId, it) }
            .singleIoToMain()
            .subscribeBy(onError = RemoveFromListErrorHandler(this), onSuccess = RemoveFromListSuccessHandler(this, courseId))
            .disposeOnDestroy()
    }

    /** Enrolls straight into the course [courseId], which is free or in the user's subscription. */
    fun enrollInFreeOrSubscriptionCourse(courseId: Long) {
        // Unlike the cart actions, no session is saved here. Only the matching item in items is
        // updated.
        directCourseEnrollmentHandler.enroll(courseId)
            .singleIoToMain()
            .subscribeBy(onError = EnrollErrorHandler(this), onSuccess = EnrollSuccessHandler(this, courseId))
            .disposeOnDestroy()
    }

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        // Bundle.getBoolean returns false when the key is absent, so a fresh screen still runs the
        // copy. A recreated screen skips it.
        metadataCopied = savedInstanceState.getBoolean("metadataCopied")
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putBoolean("metadataCopied", metadataCopied)
    }

    override fun onLoadFailed(e: Exception) {
        // A load failure only shows a toast and leaves items unchanged.
        Alerts.showShortToast(R.string.shopping_cart_error, context)
    }
}
