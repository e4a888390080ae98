/*
 * Runs a debounced occupation search and turns its outcome into list items and state events.
 * search waits 500 ms, then stores the term, clears the list and calls refresh(true). fetchPage
 * emits LoadingEvent and queries the shared manager on the IO dispatcher. processResult fills
 * occupations and emits EmptyResults or LoadedEvent, and a failed load emits ErrorEvent.
 */
package com.veltaren.android.student.occupationdata.professions

import com.veltaren.android.analytics.eventtracking.events.occupationdata.OccupationFlowProfessionNotFoundClickEvent
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.core.recyclerview.RvViewModel.Companion.updateItems
import com.veltaren.android.occupationdata.Occupation
import com.veltaren.android.student.occupationdata.SharedOccupationDataManager
import com.veltaren.eventtracking.EventTracker
import io.reactivex.Maybe
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxMaybe
import timber.log.Timber

class ProfessionsViewModel(val sharedOccupationDataManager: SharedOccupationDataManager) : RvViewModel<PagedResult<Occupation>>() {

    // Main-thread scope for the debounced search; failures are only logged
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e -> Timber.e(e) }
    )

    override fun isLastPage(): Boolean = occupations.isNotEmpty()

    override fun hasMoreResults(result: PagedResult<Occupation>): Boolean = result.hasMore

    override fun fetchPage(page: Page): Maybe<out PagedResult<Occupation>> = rxMaybe(Dispatchers.IO) {
        // With no term stored yet, the Maybe completes empty, so no search runs and no loading
        // event is emitted.
        val term = searchTerm ?: return@rxMaybe null
        emit(LoadingEvent)
        sharedOccupationDataManager.searchOccupations(term)
    }

    val occupations = ObservableRvList<Occupation>()

    override suspend fun processResult(pageResult: PagedResult<Occupation>, clearCurrentItems: Boolean) {
        occupations.updateItems(pageResult.results, clearCurrentItems)
        resultsLoaded = true
        if (pageResult.results.isEmpty()) {
            // A not-found event is tracked only for a non-empty term, so an empty search that
            // returns nothing is not reported.
            searchTerm?.takeIf { it.isNotEmpty() }?.let {
                EventTracker.track(OccupationFlowProfessionNotFoundClickEvent(it))
            }
            emit(EmptyResults)
        } else
            emit(LoadedEvent)
    }

    var resultsLoaded: Boolean = false
        private set
    private var searchJob: Job? = null
    private var searchTerm: String? = null

    fun search(term: String?) {
        // Cancelling the pending job means only the last call runs: typing "nur" and then "nurse"
        // 200 ms later starts one search, for "nurse", 500 ms after the second call.
        searchJob?.cancel()
        // This flag is cleared at once, before the delay, so callers see results as not loaded
        // while a search is still pending.
        resultsLoaded = false
        // Debounce typing before starting a new search
        searchJob = scope.launch {
            delay(500)
            searchTerm = term
            occupations.setValues(null)
            refresh(true)
        }
    }

    override fun onLoadFailed(e: Exception) {
        emit(ErrorEvent)
    }

    companion object
}
