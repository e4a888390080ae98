/*
 * Drives the search results screen: it builds query parameters from the active filters and sort
 * option, loads a page of courses, and pairs it with related searches. fetchPage turns the loaded
 * courses into result models and starts pricing them. processResult then publishes the phrase,
 * suggestion, courses and filter data through observable fields for data binding. fetchPrices
 * marks models as loading, then as success or error, and emits events so the view can redraw
 * prices. Active filters, courses, filter data and the suggestion survive recreation through
 * saveState and restoreState, which share the keys in the companion object.
 */
package com.veltaren.android.search

import android.content.Context
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.analytics.datadog.PricingDatadogLogger
import com.veltaren.android.analytics.eventtracking.TrackingId
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.commonui.extensions.singleIoToMain
import com.veltaren.android.commonui.extensions.singleWithBackoff
import com.veltaren.android.commonui.rx.restartUsingMaybe
import com.veltaren.android.commonui.rx.restartUsingSingle
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.DiscoverySource
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.dao.model.Option
import com.veltaren.android.dao.model.Suggestion
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.discover.filter.DiscoverFilterOptions
import com.veltaren.android.discover.filter.FilterData
import com.veltaren.android.discover.filter.SortOption
import com.veltaren.android.interfaces.FilterUpdateListener
import com.veltaren.android.payment.pricing.resolvePriceInfo
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.payment.pricing.PricingDataManager
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import io.reactivex.Maybe
import io.reactivex.rxkotlin.Maybes
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.rx2.rxMaybe
import com.veltaren.android.di.ContainerActivityScope
import javax.inject.Inject
import timber.log.Timber

@ContainerActivityScope
class SearchResultsViewModel @Inject constructor(
    context: Context,
    private val dataManager: SearchDataManager,
    private val pricingDataManager: PricingDataManager,
    private val userManager: UserManager,
    private val pricingDatadogLogger: PricingDatadogLogger,
    val filterUpdateListener: FilterUpdateListener,
    appFlavor: AppFlavor,
    private val relatedSearchResultSearcher: RelatedSearchResultSearcher
) : RvViewModel<SearchResults>(), DiscoverFilterOptions, OnPriceViewedListener {

    /**
     * Overwritten by every successful page load with the related searches returned alongside that
     * page.
     */
    var relatedSearches: List<RelatedSearchResultItem>? = null

    /**
     * Passed to the related-search lookup on each page fetch.
     */
    var searchPhrase: String? = null

    /**
     * Set by applyFilters before it triggers a refresh.
     */
    var refreshRequested = false

    var filtersChanged = false

    val courses = ObservableRvList<SearchResultCourseModel>()
    val suggestion = ObservableField<Suggestion?>()
    val phrase = ObservableString()

    /**
     * Collects tracking IDs for every course loaded across all pages, each paired with the search
     * tracking ID of its response.
     */
    val trackingIdManager = TrackingIdManager()

    /*
     * Filtering and sorting
     */
    var activeFilters: ArraySet<Option> = ArraySet()

    val filterData = ObservableField<FilterData>()
    private val sortOption = ObservableField<SortOption>()

    /**
     * Reads through to showEmptyState, so the zero state is shown exactly when the empty state is.
     */
    val showZeroState = object : ObservableBoolean(showEmptyState) {
        override fun get() = showEmptyState.get()
    }



    init {

        // Labels come from one of two arrays depending on the build flavor, while values always
        // come from channel_ordering; they pair by index, so the value array must be at least as
        // long as the label array, or indexing throws.
        val sortOptionsLabels =  if (appFlavor.isUfgBuild()) {
            context.resources.getStringArray(R.array.b2b_filter_sort_by_items)
        } else {
            context.resources.getStringArray(R.array.filter_sort_by_items)
        }
        val sortOptionValues = context.resources.getStringArray(R.array.channel_ordering)
        val servOptions = sortOptionsLabels.indices.map { SortOption(sortOptionsLabels[it], sortOptionValues[it]) }
    }




    /**
     * Reports the last page as soon as the course list holds any item.
     */
    override fun isLastPage() = courses.isNotEmpty()

    override fun isPagingEnabled(): Boolean {
        return false
    }

    /**
     * More results exist only when the reported total exceeds the courses already shown plus this
     * response; for example, a total of 30 with 12 shown and 12 new gives 24, so this returns
     * true, and a total of 24 returns false.
     */
    override fun hasMoreResults(result: SearchResults): Boolean {
        val results = result
        val size = results.results.size
        val t = courses.size
        val total = size + t
         return if (results.totalResults > total) {
                true
            } else if (results.totalResults == total) {
                false
            } else {
                false
            }
    }

    override fun fetchPage(page: Page): Maybe<out SearchResults> {
        // A first-page load starts from an empty list, so results from an earlier query are not
        // mixed in.
        if (page.isFirstPage) {
            courses.setValues(null)
        }
        // Options sharing a key are merged into one parameter with values joined by "|"; for
        // example, two options keyed "lang" with values "en" and "es" become lang=en|es.
        val queryParams = activeFilters
            .groupBy { it.key }
            .map { it.key to it.value.joinToString("|") { it.value } }
            .toMap(HashMap<String, String>())
        val selectedSort = sortOption.get()
        if (selectedSort != null) {
            queryParams["ordering"] = selectedSort.value
        }

        // Requests 12 courses per page; the callback records tracking IDs for the courses as soon
        // as the list arrives.
        return dataManager.search(queryParams, page, 12) {
            trackingIdManager.addAll(
                it.courses.map { course ->
                    TrackingId(
                        course.id,
                        trackingId = course.trackingId,
                        additionalTrackingId = it.searchTrackingId
                    )
                }.toSet()
            )
        }
            .flatMap { filteredCourseList: FilteredCourseList<Course> ->
                rxMaybe {
                    val t =
                        filteredCourseList.searchTrackingId
                    val here = filteredCourseList.boostedLanguage
                    val maybe = relatedSearchResultSearcher.search(
                            searchPhrase,
                            t,
                            here,
                            page
                    )
                    // If either the course list or the related-search Maybe completes empty,
                    // awaitSingleOrNull yields null, rxMaybe completes empty, and the mapping
                    // below is skipped.
                    Maybes.zip(
                        Maybe.just(filteredCourseList),
                        maybe
                    ).awaitSingleOrNull()
                }
            }
            .restartUsingMaybe(restarter) { fetchPage(page) }
            .map { pair ->
                relatedSearches = pair.second.relatedSearches
                val list = pair.first
                val models = list.courses.map {
                    toSearchResultCourseModel(context, it)
                }
                val results = SearchResults(
                    models,
                    list.aggregations,
                    list.count,
                    list.phrase,
                    list.suggestion
                )
                // Prices are requested for the same courses and models just built, so both lists
                // have matching size and order.
                fetchPrices(list.courses, results.results)
                results
            }
    }

    override fun applyFilters() {
        refreshRequested = true
        // Marks the refresh as filter-driven before reloading from the start.
        refresh(true)
    }

    /*
     * Filter options
     */
    override val activeOptions: Set<Option>
        get() = activeFilters

    override fun getSortOption() = sortOption

    override suspend fun processResult(searchResults: SearchResults, isNextPage: Boolean) {
        with(searchResults) {
            // Phrase and suggestion describe the query, so only a first-page load replaces them;
            // later pages only append courses.
            if (!isNextPage) {
                this@SearchResultsViewModel.phrase.set(searchResults.phrase)
                this@SearchResultsViewModel.suggestion.set(searchResults.suggestion)
            }
            this@SearchResultsViewModel.courses.updateItems(this.results, isNextPage)
            // Filter data is replaced on every page with the latest total and aggregations.
            filterData.set(FilterData(totalResults, aggregations))
        }
    }


    override fun setActiveOptions(value: ArraySet<Option>) {
        // Copying into a fresh set keeps later changes to the caller's set from altering the
        // active filters.
        val dereferenceValue = ArraySet<Option>()
        dereferenceValue.addAll(value)
        this.activeFilters = dereferenceValue
    }

    /*
     * Prices
     */
    fun fetchPrices(courseList: List<Course>, searchResultCourses: List<SearchResultCourseModel>) {
        // A size mismatch is only logged; processing continues with both lists as given.
        if (courseList.size != searchResultCourses.size) {
            var message = "both lists much match in size"
            val exception = IllegalStateException(message)
            Timber.e(exception)
        }
        // The tracking source sent with the price request depends only on whether the user is
        // anonymous.
        val userSource = if (userManager.user.isAnonymous)
            DiscoverySource.LoggedOutHomepage
        else
            DiscoverySource.LoggedInHomepage

        val source = userSource.trackingKey
        // Every model shows a loading state until the request either succeeds or fails.
        searchResultCourses.forEach { it: SearchResultCourseModel ->
            it.priceState = PriceState.LOADING
        }
        val observable1 = pricingDataManager.getPricesCourses(screenId, source, courseList)
            .singleIoToMain()
        val observable2 = observable1
            .singleWithBackoff()
            .restartUsingSingle(restarter) { fetchPrices(courseList, searchResultCourses) }
            .subscribeBy(
                onError = {
                    if (it is UdemyHttpException && it.isServerError) {
                        // Server-side HTTP failures get their own event and are logged with the
                        // internal error code; any other failure is logged by message only.
                        emit(SearchEvent.PriceServerError)
                        pricingDatadogLogger.logFailureWithCode(
                            it.httpMessage,
                            it.internalServerErrorCode
                        )
                    } else {
                        pricingDatadogLogger.logFailure(it.message)
                    }
                    Timber.e(it, "fetchPrices error!")
                    searchResultCourses.forEach { result ->
                        result.priceState = PriceState.ERROR
                    }
                    emit(SearchEvent.PriceStatusUpdated)
                },
                onSuccess = { priceMap ->
                    searchResultCourses.forEach { result ->
                        courseList.first { item ->
                            item.id == result.courseId
                        }.let { item ->
                            result.priceInfo = item.resolvePriceInfo()
                        }


                        result.priceState = PriceState.SUCCESS
                    }
                    emit(SearchEvent.PriceStatusUpdated)
                }
            )
        // Registering the subscription lets the view model dispose of it with its other work.
        addDisposable(observable2)
    }

    override fun getData(): ObservableField<FilterData> {
        return filterData
    }



    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)
        // Users with subscription collections start with a single subs_only filter, which replaces
        // any active filters.
        if (userManager.user.subscriptionContentCollectionIdsWithSubs.isNotEmpty()) {
            val option = Option(0, "subs_only", "", "subs_filter_type")
            val activeOptions = ArraySet<Option>()
            activeOptions.add(option)
            setActiveOptions(activeOptions)
        }
    }

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        val restoredCourses = savedInstanceState.getParcelableListOrEmpty<SearchResultCourseModel>(KEY_COURSES)
        courses.setValues(restoredCourses)
        filterData.set(savedInstanceState.getParcelable(KEY_DATA))
        suggestion.set(savedInstanceState.getParcelable(KEY_SUGGESTION))
        val savedFilters = savedInstanceState.getParcelableArrayList<Option>(KEY_ACTIVE_FILTERS)
        // When the bundle holds no saved filters, the current active filters are kept, though
        // still copied by setActiveOptions.
        val activeOptions = if (savedFilters != null)
            ArraySet<Option>().apply { addAll(savedFilters) }
        else
            activeFilters

        setActiveOptions(activeOptions)
    }

    public override fun saveState(outState: Bundle) {
        super.saveState(outState)
        // Each key written here must match the one read in restoreState, or that value comes back
        // empty after recreation.
        outState.putParcelableList(KEY_COURSES, courses)
        outState.putParcelable(KEY_DATA, filterData.get())
        outState.putParcelable(KEY_SUGGESTION, suggestion.get())
        outState.putParcelableArrayList(KEY_ACTIVE_FILTERS,
            ArrayList(activeFilters)
        )
    }

    override fun clearLoadingState() {
        super.clearLoadingState()
        // Exhausted retries are shown as the zero state and signalled to the view.
        emit(SearchEvent.TooManyRetries)
        showZeroState.set(true)
    }

    override fun onLoadFailed(error: Exception) {
        // A failed load switches the screen to its error state and notifies the view.
        emit(SearchEvent.LoadingErrorEvent)
        showErrorState.set(true)
    }


    companion object {

        /**
         * These keys are shared by saveState and restoreState; changing one stops values saved
         * under the old key from being restored.
         */
        private val KEY_COURSES = "courses"
        private val KEY_ACTIVE_FILTERS = "activeFilters"
        private val KEY_DATA = "data"
        private val KEY_SUGGESTION = "suggestion"

    }
}
