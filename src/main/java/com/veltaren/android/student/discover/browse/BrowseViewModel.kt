package com.veltaren.android.student.discover.browse

import androidx.collection.ArraySet
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.veltaren.android.analytics.datadog.PricingDatadogLogger
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.model.IndexedPagedResult
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.dao.model.Option
import com.veltaren.android.dao.model.discovery.DiscoveryContextSource
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.data.util.NameValuePair
import com.veltaren.android.discover.filter.DiscoverFilterOptions
import com.veltaren.android.discover.filter.FilterData
import com.veltaren.android.discover.filter.SortOption
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.search.SearchResultCourseModel
import com.veltaren.android.search.toSearchResultCourseModel
import com.veltaren.android.student.discover.browse.data.BrowseDataManager
import io.reactivex.Maybe
import kotlinx.collections.immutable.persistentListOf
import timber.log.Timber
import javax.inject.Inject

/**
 * Browse screen (category, subcategory or topic): the discovery units of the first page, then the
 * courses matching the override pairs and the selected filters, page by page. Prices of the
 * units' courses are fetched after each load and reported as [BrowseEvent]s.
 */
class BrowseViewModel @Inject constructor(
    private val browseDataManager: BrowseDataManager,
    private val pricingDatadogLogger: PricingDatadogLogger
) : RvViewModel<BrowseViewModel.BrowsePage>(), DiscoverFilterOptions, OnPriceViewedListener {

    /** One page of browse results: units (first page only), courses and the units' context. */
    class BrowsePage(
        val units: IndexedPagedResult<DiscoveryUnit>?,
        val courses: List<Course>,
        val totalCourses: Int,
        val filterData: FilterData
    )

    val trackingIdManager = TrackingIdManager()

    val discoveryUnits = ObservableRvList<DiscoveryUnit>(persistentListOf())
    val searchResults = ObservableRvList<SearchResultCourseModel>(persistentListOf())
    val contextSource = ObservableField<DiscoveryContextSource>()

    @JvmField
    val filterEnabled = ObservableBoolean(false)

    @JvmField
    val inlineFilter = ObservableBoolean(false)

    @JvmField
    val isRefreshing: ObservableBoolean = showPullToRefreshSpinner

    /** Set by a filter change; the fragment resets its list once and clears it. */
    var refreshing = false

    /** Name/value pairs from the screen's arguments, sent with every course search. */
    var filterParams: List<NameValuePair> = emptyList()

    var selectedOptions = ArraySet<Option>()

    private val filterData = ObservableField<FilterData>()
    private val sortOption = ObservableField<SortOption>()

    override fun getData() = filterData

    override val activeOptions: Set<Option>
        get() = selectedOptions

    override fun setActiveOptions(options: ArraySet<Option>) {
        selectedOptions = ArraySet<Option>().apply { addAll(options) }
    }

    override fun getSortOption() = sortOption

    override fun applyFilters() {
        refreshing = true
        refresh(true, false, null)
    }

    /** Override pairs first; options sharing a key are joined with "|"; then the sort order. */
    private fun searchParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        filterParams.forEach { params[it.name] = it.value }
        selectedOptions.groupBy { it.key }.forEach { (key, options) ->
            params[key] = options.joinToString("|") { it.value }
        }
        sortOption.get()?.let { params["ordering"] = it.value }
        return params
    }

    override fun fetchPage(page: Page): Maybe<out BrowsePage> {
        val courses = browseDataManager.loadCourses(screenId, page, trackingIdManager, searchParams())
        if (page.pageNum != page.firstPageNum) {
            return courses.map { BrowsePage(null, it.courses, it.count, FilterData(it.count, it.aggregations)) }
        }
        @Suppress("UNCHECKED_CAST")
        val units = browseDataManager.loadUnits(screenId, page, trackingIdManager, true)
            .map { it as IndexedPagedResult<DiscoveryUnit> }
            .defaultIfEmpty(IndexedPagedResult(emptyList(), false, 0))
        return Maybe.zip(units, courses) { unitResult, courseList ->
            BrowsePage(unitResult, courseList.courses, courseList.count, FilterData(courseList.count, courseList.aggregations))
        }
    }

    override fun hasMoreResults(result: BrowsePage): Boolean {
        return result.totalCourses > searchResults.size + result.courses.size
    }

    override fun isLastPage(): Boolean = discoveryUnits.isNotEmpty() || searchResults.isNotEmpty()

    override suspend fun processResult(result: BrowsePage, loadedMoreThanFirstPage: Boolean) {
        result.units?.let { units ->
            contextSource.set(units.discoveryContext?.source)
            discoveryUnits.updateItems(units.results, loadedMoreThanFirstPage)
            fetchPrices(units)
        }
        searchResults.updateItems(result.courses.map { toSearchResultCourseModel(context, it) }, loadedMoreThanFirstPage)
        filterData.set(result.filterData)
    }

    /**
     * A price failure with an HTTP code is logged and reported once as a server error; success
     * rebuilds the list with the prices.
     */
    private fun fetchPrices(units: IndexedPagedResult<DiscoveryUnit>) {
        if (units.results.isEmpty()) return
        browseDataManager.fetchPricesRemote(screenId, units)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ emit(PriceUpdatedEvent) }, { error ->
                Timber.e(error, "fetchPrices error!")
                if (error is UdemyHttpException) {
                    pricingDatadogLogger.logPriceFailure(error.code, screenId)
                }
                emit(PriceServerErrorEvent)
            })
            .disposeOnDestroy()
    }

    override fun onLoadFailed(e: Exception) {
        // Nothing to show when the first page fails: the fragment leaves the screen.
        if (discoveryUnits.isEmpty() && searchResults.isEmpty()) {
            emit(ErrorLoadingEvent)
        }
    }
}
