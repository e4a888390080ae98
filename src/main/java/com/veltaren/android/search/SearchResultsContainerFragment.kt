/*
 * Hosts a search results list and, on landscape tablets, an inline filter panel as child
 * fragments, all set up from arguments written by the companion factories. onAttach and onCreate
 * read those arguments into fields. onCreateView inflates the binding, binds the view model and
 * adds the child fragments only when none exist yet. onViewCreated then stores the results child
 * so scrollToTop can reach its list. The filter, network and configuration callbacks read the view
 * model's search state to decide whether to open the filter dialog, refresh, or add the panel.
 */
package com.veltaren.android.search

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.veltaren.android.analytics.DiscoverAnalytics
import com.veltaren.android.commonui.activity.ConnectivityListener
import com.veltaren.android.commonui.core.fragment.AbstractViewModelFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.extensions.getBooleanArgument
import com.veltaren.android.commonui.extensions.getStringArgument
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.extensions.putEnum
import com.veltaren.android.core.ui.Filterable
import com.veltaren.android.discover.filter.DiscoverFilterFragment
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.legacy.databinding.FragmentSearchResultsContainerBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.zerostate.SimpleZeroStateFragmentCreator
import com.veltaren.android.zerostate.SimpleZeroStateFragmentFilterCreator
import com.veltaren.android.zerostate.ZeroStateFragmentCreator
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import timber.log.Timber

class SearchResultsContainerFragment :
    AbstractViewModelFragment<SearchResultsContainerViewModel>(),
    MainActivityFragment,
    Filterable,
    ConnectivityListener {

    @Inject lateinit var discoverAnalytics: DiscoverAnalytics

    /**
     * Assigned in onAttach. A missing argument falls back to SearchCriteria.invalidCriteria, so
     * the field is always initialized once the fragment is attached.
     */
    lateinit var searchCriteria: SearchCriteria
    var suggestionsEnabled: Boolean = false
    private lateinit var binding: FragmentSearchResultsContainerBinding
    /**
     * Stays null until onViewCreated runs, so scrollToTop does nothing before then.
     */
    private var resultsFragment: SearchResultsFragment? = null
    private var searchMode = false
    private var courseItemType: CourseItemType? = null
    private var pageKeys: PageKeys? = null
    /**
     * Defaults to true and is overwritten in onCreate from ARG_FILTERABLE. Of the factories, only
     * createForChannel stores that argument, so the other two leave it true.
     */
    private var filterable = true
    /**
     * Read from ARG_TITLE in onCreate, returned by getTitle and passed to the results child.
     */
    private var title: String = ""

    /**
     * Opens the filter/sort dialog tagged "filter_sort" and then logs the active filter count. It
     * checks, in order, for no connection, for aggregations that are not yet loaded, and for an
     * already open dialog, and stops quietly at the first one that holds.
     */
    override fun clearFilters() {
        if (NetworkStatus.isDisconnected()) {
            // don't allow editing of preferences when offline
            context?.let { Alerts.showLongToast(R.string.no_connection, it) }
            return
        }

        // the aggregations are still loading, so show a toast instead
        if (viewModel.aggregations.get().orEmpty().isEmpty()) {
            Toast.makeText(activity, R.string.loading, Toast.LENGTH_SHORT).show()
            return
        }

        val fm = childFragmentManager
        // Looking the dialog up by its tag means repeated taps cannot stack a second dialog on the
        // first.
        val existingFragment = fm.findFragmentByTag("filter_sort")
        if (existingFragment != null) {
            // there is already an open instance, do nothing
            return
        }

        // launch a new instance of the fragment.
        DiscoverFilterFragment.newDialogContainer().show(fm, "filter_sort")
        // Logs the number of active filters at click time; with 2 active filters it sends value 2.
        discoverAnalytics.trackEventWithParams(
            "Filter button click",
            "label" to "Aggregation Count",
            "value" to viewModel.searchViewModel.activeFilters.size
        )
    }

    override fun isFilterActive(): Boolean {
        // True on any landscape tablet. The inline panel is added only when filterable is also
        // true.
        return Device.isLandscape() && Device.isTablet()
    }

    fun isSortEnabled(): Boolean {
        return true
    }

    fun isCollapsible(): Boolean = true

    override fun canFilter(): Boolean {
        // True only when at least one filter is active.
        return viewModel.searchViewModel.activeFilters.size > 0
    }

    override fun onNetworkStateChanged(networkState: NetworkState) {
        // Refreshes only when the known course count is zero or missing and the new state is
        // CONNECTED. For example, reconnecting after an offline load that left filterData null
        // treats the count as 0 and calls refresh(true), while a list already showing 25 courses
        // is left alone.
        if ((viewModel.searchViewModel.filterData.get()?.courseCount ?: 0) <= 0
            && networkState is NetworkState.CONNECTED
        ) {
            viewModel.refresh(true)
        }
    }

    override fun scrollToTop() {
        resultsFragment?.recyclerView?.scrollToPosition(0)
    }


    fun isSearchMode(): Boolean = searchMode

    override fun getTitle(context: Context): String {
        return title
    }

    override fun onAttach(context: Context) {
        // The arguments are read before super.onAttach.
        searchCriteria = arguments?.getParcelable(ARG_SEARCH_CRITERIA) ?: SearchCriteria.invalidCriteria
        suggestionsEnabled = getBooleanArgument(ARG_SUGGESTIONS_ENABLED, false)

        // Missing criteria are logged as an error, and the fragment carries on with
        // invalidCriteria instead of throwing.
        if (searchCriteria == SearchCriteria.invalidCriteria) {
            Timber.e(IllegalStateException("Must provide search criteria!"))
        }

        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // notifyChange makes the bindings re-read showInlineFilter, whose getter checks the device
        // orientation again after rotation.
        viewModel.showInlineFilter.notifyChange()
        view?.invalidate()

        // add filter panel if we're on a tablet in landscape
        if (Device.isTablet() && filterable && Device.isLandscape()) {
            val manager = childFragmentManager
            // The panel is added only when its container is empty, so rotating back and forth
            // never adds a duplicate. Nothing here removes the panel when the device turns to
            // portrait.
            if (manager.findFragmentById(binding.filterContainer.id) == null) {
                val transaction = manager.beginTransaction()
                transaction.add(binding.filterContainer.id, DiscoverFilterFragment.newInstance(), null)
                transaction.commit()
                // Runs the add at once rather than at a later frame.
                manager.executePendingTransactions()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getStringArgument(ARG_TITLE)
        filterable = getBooleanArgument(ARG_FILTERABLE, true)
        searchMode = getBooleanArgument(ARG_SEARCH_MODE, false)
        // NONE is kept when the argument is absent (the let block is skipped) or when valueOf
        // rejects an unknown name by throwing, which the catch below swallows.
        courseItemType = CourseItemType.NONE
        try {
            arguments?.getString(ARG_COURSE_ITEM_TYPE)?.let { courseItemType = CourseItemType.valueOf(it) }
        } catch (e: Exception) {
            // unknown course item type, keep the default
        }

        pageKeys = arguments?.getParcelable(ARG_PAGE_KEY)

        // The view model's showInlineFilter reads this flag, so it has to be copied across before
        // the view binds.
        viewModel.filterable = filterable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_results_container, container, false)
        binding.setViewModel(viewModel)

        // After recreation, the child fragment manager restores the existing children, so the
        // children are added only on first creation; adding them again would put a second results
        // fragment in the container.
        if (childFragmentManager.fragments.isEmpty()) {
            // put search results in the results container
            val manager = childFragmentManager
            val transaction = manager.beginTransaction()
            // If an argument is absent or stored as null (newInstance may store null; createForUrl
            // stores neither creator), the Simple creators are used instead.
            val zeroStateFragmentCreator: ZeroStateFragmentCreator = arguments?.getParcelable(ARG_ZERO_STATE_CREATOR) ?: SimpleZeroStateFragmentCreator()
            val zeroStateFragmentFilterCreator: ZeroStateFragmentCreator = arguments?.getParcelable(ARG_ZERO_STATE_CREATOR_FILTER) ?: SimpleZeroStateFragmentFilterCreator()
            SearchResultsFragment.newInstance(courseItemType, title, zeroStateFragmentCreator, zeroStateFragmentFilterCreator).let {
                transaction.add(binding.resultsContainer.id, it, null)
            }
            // add filter panel if we're in a landscape based tablet
            if (Device.isTablet() && filterable && Device.isLandscape()) {
                transaction.add(binding.filterContainer.id, DiscoverFilterFragment.newInstance(), null)
            }
            transaction.commit()
            // Committing synchronously lets onViewCreated find the results fragment by its
            // container id straight away.
            manager.executePendingTransactions()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Logs a page view each time the fragment starts, provided a page key was stored; every
        // factory here stores one.
        pageKeys?.let { EventTracker.trackPage(it) }
    }

    /**
     * The non-null cast assumes the results container already holds a SearchResultsFragment,
     * either added in onCreateView or restored by the fragment manager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // save a reference to the dynamically added results fragment.
        resultsFragment = childFragmentManager.findFragmentById(binding.resultsContainer.id) as SearchResultsFragment
    }

    override fun isFilterVisible(): Boolean {
        return filterable
    }

    companion object {
        const val ARG_SEARCH_CRITERIA = "search_criteria"
        const val ARG_SUGGESTIONS_ENABLED = "suggestions_enabled"
        const val ARG_TITLE = "title"
        const val ARG_COURSE_ITEM_TYPE = "course_item_type"
        const val ARG_PAGE_KEY = "page_key"
        const val ARG_FILTERABLE = "filterable"
        const val ARG_SEARCH_MODE = "search_mode"
        const val ARG_ZERO_STATE_CREATOR = "zero_state_creator"
        const val ARG_ZERO_STATE_CREATOR_FILTER = "zero_state_creator_filter"

        /**
         * Stores neither ARG_FILTERABLE nor ARG_ZERO_STATE_CREATOR_FILTER, so filterable stays
         * true and the filter zero state falls back to SimpleZeroStateFragmentFilterCreator.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            searchCriteria: SearchCriteria,
            suggestionsEnabled: Boolean,
            pageKeys: PageKeys,
            courseItemType: CourseItemType,
            zeroStateFragmentCreator: ZeroStateFragmentCreator? = null
        ): SearchResultsContainerFragment {
            val fragment = SearchResultsContainerFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putParcelable(ARG_SEARCH_CRITERIA, searchCriteria)
                putBoolean(ARG_SUGGESTIONS_ENABLED, suggestionsEnabled)
                putParcelable(ARG_PAGE_KEY, pageKeys)
                putEnum<CourseItemType>(ARG_COURSE_ITEM_TYPE, courseItemType)
                putParcelable(ARG_ZERO_STATE_CREATOR, zeroStateFragmentCreator)
            }
            return fragment
        }

        /**
         * @param title String used to describe the curated list.
         * @param url The location used to retrieve data from.
         * @return SearchResultsContainerFragment instance.
         */
        @JvmStatic
        fun createForUrl(title: String, url: String): SearchResultsContainerFragment {
            // No suggestions or filterable argument is stored, so suggestionsEnabled reads false
            // and filterable stays true.
            val fragment = SearchResultsContainerFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putParcelable(ARG_SEARCH_CRITERIA, UrlSearchCriteria(url, title))
                putParcelable(ARG_PAGE_KEY, PageKeys.DiscoverySeeAll)
                putEnum<CourseItemType>(ARG_COURSE_ITEM_TYPE, CourseItemType.DISCOVERY)
            }
            return fragment
        }

        /**
         * @param title String used to describe the curated list.
         * @param channelId The channel to filter by
         * @param filterable Should we show a filter?
         * @return SearchResultsContainerFragment instance.
         */
        @JvmStatic
        fun createForChannel(channelId: Long, title: String, filterable: Boolean): SearchResultsContainerFragment {
            // Here the channel criteria, both zero-state creators and the filterable choice are
            // all stored explicitly.
            val fragment = SearchResultsContainerFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putParcelable(ARG_SEARCH_CRITERIA, ChannelIdSearchCriteria(channelId, title))
                putBoolean(ARG_FILTERABLE, filterable)
                putParcelable(ARG_ZERO_STATE_CREATOR, SimpleZeroStateFragmentCreator())
                putParcelable(ARG_ZERO_STATE_CREATOR_FILTER, SimpleZeroStateFragmentFilterCreator())
                putParcelable(ARG_PAGE_KEY, PageKeys.Search)
                putEnum<CourseItemType>(ARG_COURSE_ITEM_TYPE, CourseItemType.DISCOVERY)
            }
            return fragment
        }
    }
}
