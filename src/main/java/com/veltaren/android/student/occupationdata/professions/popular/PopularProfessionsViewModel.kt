/*
 * Loads popular professions as a single page of results for PopularProfessionsFragment. fetchPage
 * emits LoadingEvent and then returns the manager's result. processResult stores that result in
 * occupations and emits LoadedEvent. A failed load emits ErrorEvent. Since hasMoreResults is
 * false, the base class should not ask for a second page.
 */
package com.veltaren.android.student.occupationdata.professions.popular

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.core.recyclerview.RvViewModel.Companion.updateItems
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.occupationdata.Occupation
import com.veltaren.android.student.occupationdata.SharedOccupationDataManager
import com.veltaren.android.student.occupationdata.professions.ErrorEvent
import com.veltaren.android.student.occupationdata.professions.LoadedEvent
import com.veltaren.android.student.occupationdata.professions.LoadingEvent
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe

class PopularProfessionsViewModel(
    private val sharedOccupationDataManager: SharedOccupationDataManager,
) : RvViewModel<PagedResult<Occupation>>() {

    val occupations = ObservableRvList<Occupation>()

    /**
     * Once any occupation is stored this reports the last page. An empty list does not count as
     * the last page.
     */
    override fun isLastPage(): Boolean = occupations.isNotEmpty()

    override fun hasMoreResults(result: PagedResult<Occupation>) = false

    override fun fetchPage(page: Page): Maybe<out PagedResult<Occupation>> =
        rxMaybe(CoroutineDispatchers.Main) {
        emit(LoadingEvent)
        sharedOccupationDataManager.fetchPopularProfessions()
    }

    override suspend fun processResult(result: PagedResult<Occupation>, firstPageRequested: Boolean) {
        // firstPageRequested goes on to updateItems, which decides how the new results are merged
        // into the list.
        occupations.updateItems(result.results, firstPageRequested)
        // LoadedEvent is emitted for every result, including an empty one, so observers leave
        // the loading state.
        emit(LoadedEvent)
    }

    override fun onLoadFailed(e: Exception) {
        // The exception is not forwarded, so observers only ever see ErrorEvent.
        emit(ErrorEvent)
    }
}
