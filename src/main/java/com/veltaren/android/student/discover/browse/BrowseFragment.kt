/*
 * Shows a browse screen of discovery units and course search results, with state held in
 * BrowseViewModel and rows built by BrowseRvController. Fragment arguments supply the browse
 * criteria, title, override filter pairs and a page type. View model property changes and observed
 * events all lead to fetchData, which copies view model state onto the controller and requests a
 * model build. On landscape tablets the filter is an inline child fragment in binding.frameLayout,
 * toggled by showFilter and hideFilter through filterShown and filterEnabled. On other devices the
 * filter opens as a dialog tagged TAG_FILTERS.
 */
package com.veltaren.android.student.discover.browse

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.snackbar.Snackbar
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.activity.clp.paidcourses.HandlesBackPressed
import com.veltaren.android.commonui.core.recyclerview.CenteringItemDecoration
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.extensions.getStringArgument
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.recyclerview.DisableableItemAnimator
import com.veltaren.android.core.ui.Filterable
import com.veltaren.android.data.util.NameValuePair
import com.veltaren.android.discover.filter.DiscoverFilterFragment
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.student.databinding.FragmentBrowseBinding
import com.veltaren.android.student.discover.browse.data.BrowseCriteria
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import io.reactivex.disposables.Disposable
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import javax.inject.Inject

class BrowseFragment : RvFragment<BrowseViewModel, BrowseRvController>(),
    MainActivityFragment,
    Filterable,
    HandlesBackPressed {

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout
    override val recyclerView: RecyclerView
        get() = binding.recyclerView
    val usesToolbar: Boolean = true

    private lateinit var title: String
    /**
     * True only while the inline pane is open; isFilterActive also requires a landscape tablet.
     */
    private var filterShown = false
    /**
     * One shared instance, so showFilter can remove it and hideFilter can add the same object
     * back.
     */
    private val centeringDecoration = CenteringItemDecoration()
    /**
     * Limits the price server error snackbar to once per view; onDestroyView resets it.
     */
    private var priceErrorShown = false
    /**
     * Keeps the current event subscription so a recreated view disposes the old one before
     * subscribing again.
     */
    private var observedEventsDisposable: Disposable? = null
    @Inject
    lateinit var loadListener: ErrorListener
    /**
     * Set in onAttach; falls back to INVALID_CRITERIA and logs an error when the argument is
     * missing.
     */
    lateinit var browseCriteria: BrowseCriteria

    /**
     * Read from arguments in onCreate and handed to the view model as filterParams.
     */
    private var overridePairs: List<NameValuePair> = emptyList()
    private lateinit var binding: FragmentBrowseBinding

    override fun getTitle(context: Context) = ""

    fun isSwipeRefreshEnabled() = false
    fun isLoadMoreEnabled() = false
    fun isFilterOpenOnLoad() = false

    // The browse screen always offers its filter control.
    override fun isFilterVisible() = true

    /**
     * Filtering counts as possible only once at least one option is selected.
     */
    override fun canFilter(): Boolean {
        return viewModel.selectedOptions.isNotEmpty()
    }

    override fun onAttach(context: Context) {
        // Read before super.onAttach, so browseCriteria is set before any base class work.
        browseCriteria = arguments?.getParcelable(BROWSE_CRITERIA_KEY) ?: BrowseCriteria.INVALID_CRITERIA
        if (browseCriteria == BrowseCriteria.INVALID_CRITERIA) {
            val illegalStateException = IllegalStateException("Must provide browse criteria!")
            Timber.e(illegalStateException)
        }

        super.onAttach(context)
    }

    /**
     * Re-decides the filter mode for the new configuration. With no selections, no open pane and
     * no dialog, it only hides the pane. On a landscape tablet it shows the inline pane. Otherwise
     * it hides the pane and calls clearFilters, which opens the dialog. For example, a tablet with
     * selections rotated to portrait loses the pane and gets the dialog. The layout manager state
     * is saved first and restored afterwards because both paths reset the controller.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val layoutManagerState = recyclerView.layoutManager?.onSaveInstanceState()
        val shouldFilterStatePropagate = viewModel.selectedOptions.isEmpty()
        if (shouldFilterStatePropagate && !filterShown && childFragmentManager.findFragmentByTag(TAG_FILTERS) == null) {
            hideFilter(false)
        } else if (Device.isLandscape() && Device.isTablet()) {
            showFilter()
        } else {
            hideFilter(propagate = false)
            clearFilters()
        }
        if (layoutManagerState != null) {
            recyclerView.layoutManager?.onRestoreInstanceState(layoutManagerState)
        }
        // Lets bindings on filterEnabled read the new value.
        viewModel.filterEnabled.notifyChange()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.overridePairs = arguments?.getParcelableArrayList<NameValuePair>(OVERRIDE_PAIRS_KEY)?.toList() ?: emptyList()
        viewModel.filterParams = overridePairs

        title = getStringArgument(TITLE)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_browse, container, false)

        binding.setViewModel(viewModel)

        EpoxyVisibilityTracker().attach(recyclerView)
        attachFilterFragment()

        // Each of these property changes rebuilds the controller's models without clearing them.
        viewModel.discoveryUnits.onPropertyChanged { fetchData(false) }
        viewModel.searchResults.onPropertyChanged { fetchData(false) }
        viewModel.contextSource.onPropertyChanged { fetchData(false) }
        viewModel.isConnected.onPropertyChanged { fetchData(false) }

        observedEventsDisposable?.dispose()
        disposeOnDestroy(viewModel.observedFlowable
            .subscribe({
                when (it) {
                    // A load error leaves the screen by calling back press on loadListener, used
                    // as MainActivity.
                    ErrorLoadingEvent -> (loadListener as MainActivity).onBackPressed()
                    PriceServerErrorEvent -> {
                        if (!priceErrorShown) {
                            priceErrorShown = true
                            Alerts.showSnackbar(
                                binding.root,
                                getString(R.string.price_server_error_message),
                                duration = Snackbar.LENGTH_LONG
                            )
                        }
                    }
                    // New prices only need a rebuild of the existing models.
                    PriceUpdatedEvent -> fetchData(false)
                }
            }).also { observedEventsDisposable = it })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the next view show the price error snackbar again.
        priceErrorShown = false
    }

    override fun onStart() {
        super.onStart()
        // Chooses the tracked page key from the type argument; a missing type is logged.
        when (requireArguments().getParcelable<BrowseFragmentType>(TYPE)) {
            BrowseFragmentType.Category -> EventTracker.trackPage(PageKeys.DiscoveryCategory)
            BrowseFragmentType.Subcategory -> EventTracker.trackPage(PageKeys.DiscoverySubcategory)
            BrowseFragmentType.Topic -> EventTracker.trackPage(PageKeys.DiscoveryTopic)
            else -> {
                val illegalStateException = IllegalStateException("No type provided!")
                Timber.e(illegalStateException)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds the centering decoration, which showFilter and hideFilter later remove and restore.
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(centeringDecoration)
        recyclerView.itemAnimator = DisableableItemAnimator()

        if (savedInstanceState != null) {
            isLoading
        }

        // First build, using whatever data the view model already holds.
        fetchData(false)
    }

    /**
     * While the inline pane is open, back closes it, clears and applies the selections, and
     * consumes the press.
     */
    override fun consumeBackPress(): Boolean {
        return if (isFilterActive()) {
            hideFilter(true)
            true
        } else {
            false
        }
    }

    private fun attachFilterFragment() {
        // Attaches only when the frame is empty and the inline filter is active. Pending
        // transactions run at once so the child exists right after this call.
        if (childFragmentManager.findFragmentById(binding.frameLayout.id) == null && isFilterActive()) {
            childFragmentManager.commit(allowStateLoss = true) {
                replace(binding.frameLayout.id, DiscoverFilterFragment.newInstance(), null)
            }
            childFragmentManager.executePendingTransactions()
        }
    }




    /**
     * Resets the controller only when the view model reports a refresh, so clear affects only that
     * reset. It then lowers the refreshing flag and pushes the current state to the controller.
     */
    override fun fetchData(clear: Boolean) {
        if (viewModel.refreshing) {
            resetController(clear)
            viewModel.refreshing = false
        }

        rvController.title = title
        rvController.serveTrackingIdManager = viewModel.trackingIdManager
        rvController.setItems(viewModel.discoveryUnits)
        rvController.setCourses(viewModel.searchResults)
        // Stores the current source value; the property callback in onCreateView triggers later
        // rebuilds.
        rvController.discoveryContextSource = viewModel.contextSource.get()
        rvController.setActiveFilter(viewModel.selectedOptions.isNotEmpty())
        rvController.setFilterTabletClicked(viewModel.filterEnabled.get())

        rvController.browseCriteria = browseCriteria
        rvController.requestModelBuild()
    }

    override fun isFilterActive(): Boolean {
        return Device.isLandscape() && Device.isTablet() && filterShown
    }

    /** Closes the inline filter pane; with [propagate] the filter selections are cleared and applied.
     */
    private fun hideFilter(propagate: Boolean) {
        // Only a true propagate reaches into the child DiscoverFilterFragment's own view model.
        filterShown = false
        if (propagate) {
            val filterFragment = childFragmentManager.findFragmentById(binding.frameLayout.id) as? DiscoverFilterFragment
            filterFragment?.apply {
                viewModel.clearFilters()
                viewModel.applyFilters()
            }
        }

        // Re-adds the decoration only when none is present, which avoids adding it twice.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(centeringDecoration)
        }
        viewModel.filterEnabled.set(false)
        viewModel.inlineFilter.notifyChange()
        // Clears the controller before rebuilding, so rows are laid out again for the full-width
        // list.
        resetController(true)

        fetchData(false)
        // Makes the activity rebuild its options menu for the new filter state.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Opens the filter: inline on landscape tablets, otherwise as a dialog, unless one tagged
     * TAG_FILTERS already exists.
     */
    override fun clearFilters() {
        if (Device.isLandscape() && Device.isTablet()) {
            showFilter()
        } else {
            if (childFragmentManager.findFragmentByTag(TAG_FILTERS) == null) {
                DiscoverFilterFragment.newDialogContainer().show(childFragmentManager, TAG_FILTERS)
            }
        }
    }

    /**
     * Sets the flags before attachFilterFragment, whose isFilterActive check needs filterShown to
     * be true.
     */
    private fun showFilter() {
        filterShown = true
        viewModel.filterEnabled.set(true)
        viewModel.inlineFilter.notifyChange()
        attachFilterFragment()
        // The centering decoration stays off while the pane is open.
        if (recyclerView.itemDecorationCount != 0) {
            recyclerView.removeItemDecoration(centeringDecoration)
        }

        resetController(true)
        // Set after the reset, so the rebuilt models know the tablet filter is open.
        rvController.setFilterTabletClicked(true)

        fetchData(false)
        activity?.invalidateOptionsMenu()
    }

    override fun scrollToTop() {
        recyclerView.scrollToPosition(0)
    }


    /**
     * Argument keys and the child dialog tag shared with the code that creates this fragment.
     */
    companion object {
        const val TAG_FILTERS = "filter_sort"
        const val BROWSE_CRITERIA_KEY = "browse_criteria"
        const val OVERRIDE_PAIRS_KEY = "override_pairs"
        const val TITLE = "title"
        const val TYPE = "type"

        /**
         * Passed under TYPE; onStart maps each object to a page key.
         */
        sealed class BrowseFragmentType : Parcelable {
            @Parcelize
            object Category : BrowseFragmentType()

            @Parcelize
            object Subcategory : BrowseFragmentType()

            @Parcelize
            object Topic : BrowseFragmentType()
        }
    }
}
