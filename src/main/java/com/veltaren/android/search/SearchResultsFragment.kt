/*
 * Shows search results in a recycler view through an Epoxy-style controller and swaps in a
 * zero-state child fragment when the view model reports there are none. onCreate reads the
 * arguments that newInstance stored. onCreateView inflates the binding that the recyclerView and
 * swipeRefreshLayout getters read, so those getters must not run before it. fetchData copies the
 * view model's courses, suggestion, phrase and related searches into the controller and asks it to
 * rebuild; refreshes, course changes, price events and configuration changes all call it. Filter
 * changes from seeAllViewModel remove the subscription-only option and start a new search.
 */
package com.veltaren.android.search

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.extensions.getStringArgument
import com.veltaren.android.dao.model.Option
import com.veltaren.android.legacy.databinding.FragmentSearchResultsBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.util.DividerItemDecoration
import com.veltaren.android.zerostate.SimpleZeroStateFragmentCreator
import com.veltaren.android.zerostate.ZeroStateFragmentCreator

class SearchResultsFragment : RvFragment<SearchResultsViewModel, SearchResultsRvController>() {

    companion object {
        /**
         * A null courseItemType stores a null name, which onCreate turns into CourseItemType.NONE.
         * Both creators are stored so that showZeroState can choose one based on whether filters
         * are active.
         */
        fun newInstance(
            courseItemType: CourseItemType?,
            title: String,
            zeroStateFragmentCreator: ZeroStateFragmentCreator,
            zeroStateFragmentFilterCreator: ZeroStateFragmentCreator
        ): SearchResultsFragment = SearchResultsFragment().apply {
            arguments = Bundle().apply {
                putString("course_item_type", courseItemType?.name)
                putString("title", title)
                putParcelable("zero_state_creator", zeroStateFragmentCreator)
                putParcelable("zero_state_creator_filter", zeroStateFragmentFilterCreator)
            }
        }
    }

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    /**
     * The pull-to-refresh path resets the controller and rebuilds it from the current view model
     * data. Passing false means fetchData never skips here.
     */
    override fun refreshData() {
        super.refreshData()

        resetController(true)
        fetchData(false)
    }

    lateinit var binding: FragmentSearchResultsBinding

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    /**
     * Set once the fragment has been stopped, so that the data is reloaded when it is started again.
     */
    private var wasStopped: Boolean = false

    /**
     * Keeps the price-server error snackbar to one showing per fragment instance, however many
     * PriceServerError events arrive.
     */
    var priceErrorShown: Boolean = false

    private lateinit var courseItemType: CourseItemType
    private lateinit var title: String

    private val seeAllViewModel: SeeAllViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The observer is registered only if the view model already has a lifecycle owner at
        // attach time; otherwise filter changes are not observed.
        viewModel.lifecycleOwner?.let { lifecycleOwner ->
            seeAllViewModel.filterChanges.observe(lifecycleOwner) { _ ->
                val searchViewModel = viewModel
                // drop the subscription-only filter, keep all the others
                val activeFilters = ArraySet<Option>()
                // Copies every option except those whose value is "subs_only". For example,
                // {subs_only, A} becomes {A}.
                searchViewModel.activeFilters.filter { it.value != "subs_only" }.toCollection(activeFilters)
                searchViewModel.setActiveOptions(activeFilters)
                // fetchData reads this flag, resets the controller once and then clears it.
                searchViewModel.filtersChanged = searchViewModel.activeFilters.isNotEmpty()
                searchViewModel.filterUpdateListener.onFilterUpdated(searchViewModel.filtersChanged)
                searchViewModel.refresh(true)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // when configuration is changed then just reset the controller without refresh data, then simply
        // set courses from view model, do as follows to retain scroll position.
        val scrollPosition = recyclerView.layoutManager?.onSaveInstanceState()
        resetController(true)
        fetchData(false)
        if (scrollPosition != null) recyclerView.layoutManager?.onRestoreInstanceState(scrollPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // valueOf throws for an unknown name, and for the empty string used when the argument is
        // missing, so any failure falls back to NONE.
        courseItemType = try {
            CourseItemType.valueOf(arguments?.getString("course_item_type") ?: "")
        } catch (e: Exception) {
            CourseItemType.NONE
        }

        title = getStringArgument("title")
        // The title is also used as the view model's search phrase.
        viewModel.searchPhrase = title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_results, container, false)

        // Attaching the tracker to the recycler view lets Epoxy report item visibility.
        val visibilityTracker = EpoxyVisibilityTracker()
        visibilityTracker.attach(recyclerView)

        if (savedInstanceState != null) {
            viewModel.refresh(true, false)
        }

        // Every change to courses rebuilds the controller's models.
        onPropertyChanged(viewModel.courses) { fetchData(false) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // disposeOnStop ties this subscription to the stop event, so it is created again on each
        // start.
        disposeOnStop(viewModel.observedFlowable.subscribe { event ->
            when (event) {
                is SearchEvent.TooManyRetries -> {
                    Alerts.showSnackbar(view, getString(R.string.too_many_requests))
                }
                is SearchEvent.PriceStatusUpdated -> fetchData(false)
                is SearchEvent.PriceServerError -> {
                    if (!priceErrorShown) {
                        priceErrorShown = true
                        Alerts.showSnackbar(binding.root, getString(R.string.price_server_error_message), duration = 0)
                    }
                }
            }
        })

        // reload after the fragment has been stopped
        if (wasStopped) {
            // wasStopped is never set back to false, so every start after the first stop triggers
            // a refresh.
            viewModel.refresh(false)
        }
    }

    override fun onStop() {
        super.onStop()

        wasStopped = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)

        // If the zero state is already set when the view is created, it is shown at once.
        // Otherwise a listener handles later changes.
        if (viewModel.showZeroState.get()) {
            showZeroState()
        } else {
            viewModel.showZeroState.onPropertyChanged {
                // This runs on every change of showZeroState, whether true or false. It mirrors
                // into seeAllViewModel whether a subs_only filter is active.
                seeAllViewModel.subsOnly.value = viewModel.activeFilters.any { option ->
                    option.value == "subs_only"
                }
                if (it) {
                    showZeroState()
                }
            }
        }

        recyclerView.addItemDecoration(
            DividerItemDecoration(
                context, 1,
                context?.resources?.getDimensionPixelSize(R.dimen.common_side_padding_8) ?: 0
            )
        )
        // Removing the item animator turns off change animations when models are rebuilt.
        recyclerView.itemAnimator = null
    }

    override fun fetchData(skipFetch: Boolean) {
        // When skipFetch is true, the controller is left untouched.
        if (skipFetch) return

        if (viewModel.filtersChanged) {
            // The controller is reset before the new data is assigned. The flag is then cleared so
            // later calls do not reset it again.
            resetController(false)

            // At this point those changes can be considered as handled
            viewModel.filtersChanged = false
        }

        rvController.apply {
            this.courseItemType = this@SearchResultsFragment.courseItemType
            serveTrackingIdManager = viewModel.trackingIdManager
            courses = viewModel.courses
            suggestion = viewModel.suggestion.get()
            originalSearchPhrase = viewModel.phrase.get()
            title = this@SearchResultsFragment.title
            relatedSearches = viewModel.relatedSearches
            // This is null if the activity does not implement the listener.
            relatedSearchesClickListener = activity as? OnRelatedSearchResultItemClickListener
            this.requestModelBuild()
        }
    }

    private fun showZeroState() {
        childFragmentManager.run {
            // Checking for an empty back stack stops a second zero-state fragment from being added
            // on repeated calls.
            if (this.backStackEntryCount == 0) {
                beginTransaction().run {
                    // With no active filters the plain creator is used. With one or more, for
                    // example a single active option, "zero_state_creator_filter" is used.
                    val zeroStateCreatorArgName = if (viewModel.activeFilters.isEmpty()
                    ) "zero_state_creator" else "zero_state_creator_filter"
                    // If the chosen argument is missing, a SimpleZeroStateFragmentCreator is used
                    // instead.
                    add(
                        R.id.zero_state_container,
                        ((arguments?.getParcelable<Parcelable>(zeroStateCreatorArgName)
                            ?: SimpleZeroStateFragmentCreator()) as ZeroStateFragmentCreator).createFragment(),
                        "zero_state_tag"
                    )
                    addToBackStack("zero_state_tag")
                    commit()
                }
                // Running the commit now updates the back stack count before any later call checks
                // it.
                executePendingTransactions()
            }
        }
    }

}
