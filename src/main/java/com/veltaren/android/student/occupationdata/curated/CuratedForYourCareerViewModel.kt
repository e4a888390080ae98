/*
 * Loads occupation-related featured course units in pages and reports progress to the fragment as
 * emitted events. The paging base calls fetchPage, which emits LoadingEvent and requests a page
 * from the featured data manager. processResult then merges the results into items and emits
 * either NoRecommendationsEvent or LoadedEvent, starting a separate price load first. fetchPrices
 * retries with backoff, can be restarted, and notifies observers of items on both success and
 * failure so the fragment reads them again.
 */
package com.veltaren.android.student.occupationdata.curated

import android.os.Bundle
import com.veltaren.android.analytics.datadog.PricingDatadogLogger
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.model.IndexedPagedResult
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.core.recyclerview.RvViewModel.Companion.updateItems
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.commonui.extensions.maybeWithBackoff
import com.veltaren.android.commonui.rx.restartUsingMaybe
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.featured.MarketplaceFeaturedDataManager
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class CuratedForYourCareerViewModel(
        val featuredDataManager: MarketplaceFeaturedDataManager,
        val pricingLogger: PricingDatadogLogger
) : RvViewModel<IndexedPagedResult<DiscoveryUnit>>(), OnPriceViewedListener {
    /**
     * Observed by the fragment, and each change copies the list into the controller.
     */
    val items = ObservableRvList<DiscoveryUnit>()

    /**
     * Passed into each page request and shared with the controller, which gives it to every
     * featured row.
     */
    val trackingIdManager = TrackingIdManager()

    override fun fetchPage(page: Page): Maybe<out IndexedPagedResult<DiscoveryUnit>> {
        // Emitted before the request so the controller shows the loading row while the page is
        // fetched.
        emit(LoadingEvent)

        return featuredDataManager.getOccupationRelatedCourses(
                screenId,
                page,
                trackingIdManager
        )
    }

    override suspend fun processResult(pagedResult: IndexedPagedResult<DiscoveryUnit>, replace: Boolean) {
        items.updateItems(pagedResult.results, replace)

        // An empty list after merging means no recommendations, and prices are not requested in
        // that case.
        if (items.isEmpty()) {
            emit(NoRecommendationsEvent)
        } else {
            // Runs asynchronously, so LoadedEvent is emitted before any prices arrive.
            fetchPrices(pagedResult)

            emit(LoadedEvent)
        }
    }

    /**
     * Each call adds its own disposable, and the restart lambda calls this again with the same
     * result.
     */
    fun fetchPrices(result: IndexedPagedResult<DiscoveryUnit>) {
        addDisposable(
                featuredDataManager.loadMoreUnits(screenId, result)
                        .maybeIoToMain()
                        .maybeWithBackoff()
                        .restartUsingMaybe(restarter) { fetchPrices(result) }
                        .subscribeBy(
                                onError = {
                                    if (it is UdemyHttpException && it.isServerError) {
                                        // Only a server-side HTTP error replaces the screen with
                                        // the error row; other failures are logged while the
                                        // loaded list stays.
                                        emit(ErrorEvent)

                                        pricingLogger.logFailureWithCode(it.httpMessage, it.code)
                                    } else {
                                        pricingLogger.logFailure(it.message)
                                    }

                                    items.notifyChange()

                                    Timber.e(it)
                                },
                                onComplete = {},
                                onSuccess = {
                                    items.notifyChange()
                                }
                        )
        )
    }

    /**
     * The error row's click handler, set by the fragment, calls refresh to try again.
     */
    override fun onLoadFailed(exception: Exception) {
        emit(ErrorEvent)

        showEmptyState.set(true)
    }

    override fun hasMoreResults(result: IndexedPagedResult<DiscoveryUnit>) = result.hasMore

    override fun isLastPage() = items.isNotEmpty()

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)

        showContent.set(false)
    }
}
