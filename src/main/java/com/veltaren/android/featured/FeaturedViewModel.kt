/*
 * Loads featured discovery units page by page, then fills in their prices with a second request.
 * The base list view model pages through the data manager with fetchPage and computeNextPage, and
 * passes each result to processResult. processResult updates discoveryUnits and then starts
 * fetchPrices on that same result. Price loading redraws the list when it ends, whether it worked
 * or failed. refreshItems and the delayed Braze callback work on the same discoveryUnits and
 * readyForPrePush state, outside the paging flow.
 */
package com.veltaren.android.featured

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.veltaren.android.analytics.datadog.PricingDatadogLogger
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.model.IndexedPagedResult
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.core.recyclerview.RvViewModel.Companion.updateItems
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.commonui.extensions.maybeWithBackoff
import com.veltaren.android.commonui.extensions.singleIoToMain
import com.veltaren.android.commonui.rx.restartUsingMaybe
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.interfaces.DiscoveryConfiguration
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.user.UserManager
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class FeaturedViewModel @Inject constructor(
  val dataManager: FeaturedDataManager,
  val pricingDatadogLogger: PricingDatadogLogger,
  val featuredNavigator: FeaturedNavigator,
  val securePreferences: SecurePreferences,
  val userManager: UserManager,
  val discoveryConfiguration: DiscoveryConfiguration,
) : RvViewModel<IndexedPagedResult<DiscoveryUnit>>(), OnPriceViewedListener, SendQuestionClickListener {
  companion object {
    /**
     * 1000 ms, the delay before the Braze events are sent.
     */
    val ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1)
  }

  /**
   * Set to true by SendBrazeEventsCallback, and only when the pre-push event was logged.
   */
  var readyForPrePush = false

  val discoveryUnits = ObservableRvList<DiscoveryUnit>()

  override fun isLastPage() = discoveryUnits.isNotEmpty()

  override fun hasMoreResults(result: IndexedPagedResult<DiscoveryUnit>) = result.hasMore

  val trackingIdManager = TrackingIdManager()

  // Scope whose uncaught errors are only logged
  private val coroutineScope = CoroutineScope(
    CoroutineDispatchers.Default + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
  )

  override fun fetchPage(page: Page) = dataManager.fetchUnits(screenId, page, trackingIdManager).toMaybe()

  /**
   * The next page starts just past the last index already returned, so a result with lastIndex 9
   * asks for index 10 next. hasMore is passed through unchanged.
   */
  override fun computeNextPage(currentPage: Page, result: IndexedPagedResult<DiscoveryUnit>) =
      Page(
        isPagingEnabled(),
        result.lastIndex + 1,
        result.hasMore
      )

  /**
   * Runs for every loaded page. The preference flag is cleared before the list changes, and prices
   * are requested only after the new units are in discoveryUnits.
   */
  override suspend fun processResult(result: IndexedPagedResult<DiscoveryUnit>, loadedMoreThanFirstPage: Boolean) {
    // Reset the occupation flow flag
    securePreferences.putBoolean("PrefOccupationFlowStarted", false)
    discoveryUnits.updateItems(result.results, loadedMoreThanFirstPage)
    fetchPrices(result)
    // The configuration's refresh hook: told each time featured units have loaded.
    discoveryConfiguration.onRefresh()
  }

  /**
   * Prices load off the main thread and are retried with backoff. The restarter restarts the load
   * by calling this method again with the same result. Success and failure both call notifyChange
   * so the rows redraw, while an empty completion does nothing.
   */
  private fun fetchPrices(result: IndexedPagedResult<out DiscoveryUnit>) {
    disposeOnDestroy(
      dataManager.loadMoreUnits(screenId, result)
          .maybeIoToMain()
          .maybeWithBackoff()
          .restartUsingMaybe(restarter) { fetchPrices(result) }.subscribeBy(
        onSuccess = { discoveryUnits.notifyChange() },
        onError = {
          if (it is UdemyHttpException && it.isServerError) {
            emit(PriceServerErrorEvent)
            pricingDatadogLogger.logFailureWithCode(it.httpMessage, it.code)
          } else {
            pricingDatadogLogger.logFailure(it.message)
          }
          discoveryUnits.notifyChange()
          Timber.e(it)
        },
        onComplete = {}
      ))
  }

  /**
   * State is neither saved nor restored, and the superclass is not called, hence the lint
   * suppression.
   */
  @SuppressLint("MissingSuperCall")
  override fun restoreState(bundle: Bundle) = Unit

  @SuppressLint("MissingSuperCall")
  override fun saveState(bundle: Bundle) = Unit

  /**
   * Braze's pre-push and in-app messaging events, sent a second after the screen resumes.
   */
  fun sendBrazeEvents() {
    Handler(Looper.getMainLooper()).postDelayed(SendBrazeEventsCallback(this)::invoke, ONE_SECOND_MILLIS)
  }

  /**
   * Has the data manager refresh the units already shown (enrolled courses, paths, assessments) and
   * replaces the list with its answer. Nothing happens when it has nothing to refresh.
   */
  fun refreshItems() {
    // A null Single means there is nothing to refresh, so the method returns without subscribing.
    @Suppress("UNCHECKED_CAST")
    val refresh = dataManager.loadUnits(discoveryUnits) as Single<List<DiscoveryUnit>>? ?: return
    disposeOnDestroy(
      refresh.singleIoToMain().subscribeBy(
        onSuccess = RefreshItemsCallback(this),
        onError = { Timber.e(it) }
      )
    )
  }

  /**
   * Navigation happens first, and then ClearUserQuestionEvent is emitted.
   */
  override fun onSendQuestionClick(query: String) {
    featuredNavigator.sendQuestion(query)
    emit(ClearUserQuestionEvent)
  }

  /**
   * Besides the event, showErrorState puts the screen into its error state.
   */
  override fun onLoadFailed(throwable: Exception) {
    emit(LoadingErrorEvent)
    showErrorState.set(true)
  }

}
