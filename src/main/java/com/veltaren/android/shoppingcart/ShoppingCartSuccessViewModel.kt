/*
 * Drives a paged list of recommended course units for a cart. Once cartId is set, fetchPage loads
 * units through the data manager. processResult then asks for prices and only puts the results
 * into courses after that call succeeds. Price failures go to the pricing Datadog logger and
 * Timber. getPrices asks for prices for a single unit and answers through the two handler classes,
 * which both emit LoadPriceEvent. Saved instance state is neither written nor read.
 */
package com.veltaren.android.shoppingcart

import android.annotation.SuppressLint
import android.os.Bundle
import com.veltaren.android.analytics.datadog.PricingDatadogLogger
import com.veltaren.android.commonui.core.model.IndexedPagedResult
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.extensions.singleIoToMain
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.payment.pricing.PricingDataManager
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class ShoppingCartSuccessViewModel @Inject constructor(
    val dataManager: ShoppingCartSuccessDataManager,
    val pricingDataManager: PricingDataManager,
    val pricingDatadogLogger: PricingDatadogLogger
) :
    RvViewModel<IndexedPagedResult<DiscoveryCourses>>(), OnPriceViewedListener {

    /**
     * -1 marks that no cart is known yet; until it changes, fetchPage returns an empty Maybe and
     * nothing loads.
     */
    var cartId = -1L

    var loadedCourses: List<Course> = emptyList()

    val courses = ObservableRvList<DiscoveryCourses>()

    /**
     * While true, fetchPage returns an empty Maybe whatever cartId holds.
     */
    var allLoaded = false

    override fun onLoadFailed(e: Exception) {
        emit(LoadingErrorEvent)
    }

    /**
     * Reports the last page as soon as any course is shown, so only an empty list counts as not
     * last.
     */
    override fun isLastPage(): Boolean {
        return !courses.isEmpty()
    }

    override fun hasMoreResults(result: IndexedPagedResult<DiscoveryCourses>): Boolean {
        return result.hasMore
    }

    override fun fetchPage(page: Page): Maybe<out IndexedPagedResult<DiscoveryCourses>> {
        val id = cartId
        // Both guards must pass: with cartId 42 and allLoaded false the data manager is called,
        // and every other case completes empty.
        return if (id != -1L && !allLoaded) {
            dataManager.loadShoppingCartSuccessItems(screenId, id)
        } else {
            Maybe.empty()
        }
    }

    /**
     * The next page starts one past the last returned index, so a result with lastIndex 4 gives 5;
     * the third argument carries result.hasMore.
     */
    override fun computeNextPage(page: Page, result: IndexedPagedResult<DiscoveryCourses>): Page {
        val isLastPage = result.hasMore
        return Page(false, result.lastIndex + 1, isLastPage)
    }

    @SuppressLint("MissingSuperCall")
    override fun saveState(bundle: Bundle) {
        // no op - no saved instance state for this screen
    }

    @SuppressLint("MissingSuperCall")
    override fun restoreState(bundle: Bundle) {
        // no op - no saved instance state for this screen
    }

    override suspend fun processResult(result: IndexedPagedResult<DiscoveryCourses>, isLoadMore: Boolean) {
        // Prices are requested for the first item only
        val firstItemOnly = IndexedPagedResult<DiscoveryUnit>(result.results.take(1), false, 0, total = 1)
        if (firstItemOnly.results.isNotEmpty()) {
            // courses is only updated when this price call succeeds; on failure the loaded results
            // are dropped and only the error is logged.
            pricingDataManager.getPrices(screenId, "m_add_to_cart_page", firstItemOnly)
                .singleIoToMain()
                .subscribeBy(
                    onError = {
                        if (it is UdemyHttpException && it.isServerError) {
                            pricingDatadogLogger.logFailureWithCode(
                                it.httpMessage,
                                it.internalServerErrorCode
                            )
                        } else {
                            pricingDatadogLogger.logFailure(it.message)
                        }
                        Timber.e(it)
                    },
                    onSuccess = {
                        courses.updateItems(result.results, isLoadMore)
                    }
                ).disposeOnDestroy()
        }
    }

    /** Loads the prices of the recommended [discoveryCourses]; each answer, or failure, emits LoadPriceEvent. */
    fun getPrices(discoveryCourses: DiscoveryCourses) {
        // The unit is wrapped as a one-item result at index 0 and the subscription goes through
        // disposeOnDestroy; unlike processResult, this never changes courses.
        pricingDataManager.getPrices(screenId, "m_add_to_cart_page", IndexedPagedResult<DiscoveryUnit>(listOf(discoveryCourses), false, 0))
            .singleIoToMain()
            .subscribeBy(onError = ShoppingCartSuccessPricesErrorHandler(this), onSuccess = ShoppingCartSuccessPricesHandler(this))
            .disposeOnDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
