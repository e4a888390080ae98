/*
 * Supplies the paged, filterable course list for a badge. loadResults turns the selected filter
 * options and the sort choice into search parameters. The search data manager then fetches a page
 * while recording each course's tracking id, and onResultsLoaded stores the total and aggregations
 * in filterData and merges the courses into the list. hasNextPage compares the server total with
 * what is loaded, and applyFilters restarts loading after the filter set changes. Courses, filter
 * data and active filters are written to and read back from a Bundle under matching keys, so they
 * survive recreation.
 */
package com.veltaren.android.badging

import android.os.Bundle
import androidx.collection.ArraySet
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.veltaren.android.analytics.eventtracking.TrackingId
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.dao.model.Option
import com.veltaren.android.discover.filter.DiscoverFilterOptions
import com.veltaren.android.discover.filter.FilterData
import com.veltaren.android.discover.filter.SortOption
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.search.SearchDataManager
import com.veltaren.android.search.SearchResultCourseModel
import com.veltaren.android.search.SearchResults
import com.veltaren.android.search.toSearchResults
import io.reactivex.Maybe

class BadgeCoursesViewModel(
    val searchDataManager: SearchDataManager,
) : RvViewModel(),
    DiscoverFilterOptions,
    OnPriceViewedListener {

    val emptyList = listOf<Any>()
    val trackingIdManager = TrackingIdManager()
    val courses = ObservableRvList<SearchResultCourseModel>()

    init {
        // Reports true as long as no courses are loaded.
        isEmptyState = object : ObservableBoolean(false) {
            // The flag is true when the course list is empty or the base flag is set; the base
            // value starts false.
            override fun get(): Boolean = courses.isEmpty() || super.get()
        }
    }

    val filterData = ObservableField<FilterData>()
    var selectedFilters = ArraySet<Option>()

    override val sortOption = ObservableField<SortOption>()
    override val isSortable = false

    /**
     * Hands out the current set object, not a copy; setActiveFilters swaps in a new object rather
     * than changing this one.
     */
    override fun getActiveFilters(): Set<Option> = selectedFilters

    override fun setActiveFilters(value: ArraySet<Option>) {
        // Copies the elements into a fresh set so later changes to the caller's set do not alter
        // the active filters.
        selectedFilters = ArraySet<Option>().apply { addAll(value) }
    }

    override fun getData() = filterData

    override fun hasCourses(): Boolean = courses.isNotEmpty()

    override fun applyFilters() {
        // The event carries whether any filter is selected, and it is sent before the list is
        // reloaded.
        sendEvent(FilterUpdatedEvent(selectedFilters.isNotEmpty()))
        refresh(false)
    }

    override fun hasNextPage(result: Any): Boolean {
        val results = result as SearchResults
        // Example: totalResults 50, a page of 20 and 20 already loaded gives 50 > 40, so another
        // page exists; with 40 loaded it is 50 > 60, which is false.
        return results.totalResults > results.results.size + courses.loadedItemCount()
    }

    override fun loadResults(page: Page): Maybe<out SearchResults> {
        val params = HashMap<String, String>()

        // Options sharing a key are joined with "|", so two options under one key with values a
        // and b become that key mapped to "a|b".
        selectedFilters.groupBy { it.key }.forEach {
            params[it.key] = it.value.joinToString("|") { it.value }
        }

        sortOption.get()?.let {
            params["ordering"] = it.key
        }
        // A page number of 0 is sent as 1; any other page passes through unchanged.
        val fixedPage = if (page.page == 0) {
            page.copy(page = 1)
        } else {
            page
        }

        return searchDataManager.searchFirstPage(requestId, params, fixedPage) { courseResponse ->
            trackingIdManager.addTrackingIds(
                courseResponse.courses.map {
                    TrackingId(
                        courseId = it.id,
                        trackingId = it.trackingId
                    )
                }.toSet()
            )
        }.map { it.toSearchResults(context) }
    }

    override suspend fun onResultsLoaded(result: Any, replace: Boolean) {
        val results = result as SearchResults
        filterData.set(FilterData(results.totalResults, results.aggregations))
        courses.addOrReplace(results.results, replace)
        sendEvent(BadgeCoursesLoadedEvent)
    }

    override fun onLoadError(error: Throwable) {
        // The same event is sent on failure as on success, so listeners hear about every load that
        // finishes.
        sendEvent(BadgeCoursesLoadedEvent)
    }

    override fun onSaveState(bundle: Bundle) {
        super.onSaveState(bundle)

        bundle.putRvList("courses", courses)
        bundle.putParcelable("data", filterData.get())
        bundle.putParcelableArrayList("activeFilters", ArrayList(selectedFilters))
    }

    override fun onRestoreState(bundle: Bundle) {
        super.onRestoreState(bundle)

        courses.setItems(bundle.getRvList<SearchResultCourseModel>("courses"))
        filterData.set(bundle.getParcelable("data"))
        // If no filters were saved, the currently selected filters are kept.
        bundle.getParcelableArrayList<Option>("activeFilters")?.let {
            setActiveFilters(ArraySet<Option>().apply { addAll(it) })
        }
    }

    companion object {
        private const val INITIAL_OFFSET = 0
    }
}
