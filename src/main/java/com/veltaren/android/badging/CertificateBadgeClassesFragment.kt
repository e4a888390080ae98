/*
 * Shows the badge classes of one BadgeType, read from the arguments together with a search query,
 * as a list whose rows are built by CertificateBadgeClassesRvController. The type and query are
 * read in onAttach, handed to the list view model in onViewCreated, and each BadgesLoadedEvent
 * from that view model copies its badges into the controller and rebuilds the rows. Filter state
 * lives in a view model shared through the parent fragment. It is written to the saved instance
 * state and restored from it, so a recreated fragment applies the same selected filters again.
 */
package com.veltaren.android.badging

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.core.extensions.putEnum
import com.veltaren.android.graphql.CertificationPreparationFilters
import com.veltaren.android.graphql.SelectedFilters
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.legacy.databinding.FragmentCertificationBadgeClassesBinding
import com.veltaren.android.ufg.R

class CertificateBadgeClassesFragment :
    RvFragment<CertificateBadgesViewModel, CertificateBadgeClassesRvController>(),
    MainActivityFragment {
    lateinit var binding: FragmentCertificationBadgeClassesBinding
    var badgeType: BadgeType = BadgeType.EXPLORE
    var searchQuery: String = ""

    /**
     * Scoped to the parent fragment so that sibling fragments see the same filters and load state;
     * requireParentFragment throws if this fragment is not nested in another one.
     */
    val certPrepViewModel: CertPrepSharedViewModel by viewModels({requireParentFragment()})

    override fun getTitle(context: Context) = getString(R.string.certifications)

    override fun scrollToTop() {
        recyclerView.scrollToPosition(0)
    }

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefresh
    fun isFilterEnabled() = false

    fun isRefreshEnabled() = false

    fun onRefresh() {
        // No-op
    }

    fun isSwipeEnabled() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing or unrecognised name falls back to EXPLORE; for example "OTHER" makes valueOf
        // throw, and the catch turns that into EXPLORE. This runs before onCreate, so the EXPLORE
        // check there already sees the argument value.
        badgeType = arguments?.getString("badge_type")?.let {
            try {
                BadgeType.valueOf(it)
            } catch (e: Exception) {
                BadgeType.EXPLORE
            }
        } ?: BadgeType.EXPLORE
        searchQuery = arguments?.getString("search_query", "") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposeOnDestroy(
            viewModel.observedFlowable.subscribe {
                if (it is BadgesLoadedEvent) {
                    // fetchData ignores its clearCache flag, so false has no effect beyond
                    // satisfying the signature.
                    fetchData(false)
                }
            }
        )

        // Only the EXPLORE list follows the shared load state: the filters applied in the filter
        // dialog are fetched again.
        if (badgeType == BadgeType.EXPLORE) {
            // Registered in onCreate with the fragment as lifecycle owner, so the observer
            // outlives view recreation and is not added again when the view is rebuilt.
            certPrepViewModel.isLoaded.observe(this@CertificateBadgeClassesFragment) { loaded ->
                if (loaded) {
                    // Re-apply the selected filters once the cert prep data has loaded
                    viewModel.applyFilters(
                        selectedFilters = certPrepViewModel.selectedFilters,
                        refresh = true
                    )
                }
            }
        }
        
        // Only non-null when the fragment is recreated; in that case the saved filters replace
        // whatever the shared view model held.
        savedInstanceState?.let {
            certPrepViewModel.filters = it.getParcelable<CertificationPreparationFilters>(CERT_PREP_FILTERS)
            // With no saved value, the filters reset to an empty SelectedFilters rather than null.
            certPrepViewModel.selectedFilters = it.getParcelable<SelectedFilters>(SAVED_IDS) ?: SelectedFilters()
            // Here refresh is false, whereas the load-state observer above passes true.
            viewModel.applyFilters(certPrepViewModel.selectedFilters, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The recyclerView and swipeRefreshLayout getters read binding, so using them before this
        // line throws UninitializedPropertyAccessException.
        binding = FragmentCertificationBadgeClassesBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SAVED_IDS, certPrepViewModel.selectedFilters)
        outState.putParcelable(CERT_PREP_FILTERS, certPrepViewModel.filters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.badgeType = badgeType
        viewModel.searchQuery = searchQuery
    }

    /**
     * Copies the current view model state into the controller and asks for a rebuild. A non-empty
     * query turns on search mode, which makes the empty state fill the screen.
     */
    override fun fetchData(clearCache: Boolean) {
        rvController.badges = viewModel.badges
        rvController.searchMode = searchQuery.isNotEmpty()
        rvController.badgeType = badgeType
        rvController.requestModelBuild()
    }

    companion object {
        /**
         * The keys must match the ones onAttach reads; an empty query means the list is not in
         * search mode.
         */
        fun newInstance(badgeType: BadgeType, searchQuery: String): CertificateBadgeClassesFragment {
            val fragment = CertificateBadgeClassesFragment()
            val args = Bundle()
            args.putEnum("badge_type", badgeType)
            args.putString("search_query", searchQuery)
            fragment.arguments = args
            return fragment
        }

        /**
         * Despite its name, this key stores the whole SelectedFilters object.
         */
        private const val SAVED_IDS = "saved_ids"
        private const val CERT_PREP_FILTERS = "cert_prep_filters"
    }
}
