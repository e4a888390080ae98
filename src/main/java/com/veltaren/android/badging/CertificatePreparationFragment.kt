/*
 * Hosts the certification-preparation screen: a pager of badge-class lists with Explore and In
 * Progress tabs, a search header and a filter entry point. An optional search term, read from the
 * arguments in onAttach, decides whether the header shows, how many tabs exist and what the
 * Explore list queries. Filters loaded by CertificatePreparationViewModel are handed to
 * CertPrepSharedViewModel, and its selections flow back into the view model. Each change that
 * affects toolbar icons or filtering re-requests the options menu.
 */
package com.veltaren.android.badging

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.veltaren.android.analytics.eventtracking.events.CertificationSearchEvent
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.core.ui.Filterable
import com.veltaren.android.core.ui.ToolbarIconsToggle
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.legacy.databinding.FragmentCertificatePreparationBinding
import com.veltaren.android.navigation.Navigation
import com.veltaren.android.navigation.routes.navigateToWebViewFull
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import javax.inject.Inject

class CertificatePreparationFragment :
    RxFragment<CertificatePreparationViewModel>(),
    MainActivityFragment,
    ToolbarIconsToggle,
    Filterable {

    companion object {
        private const val ARG_SEARCH_TERM = "search_term"
        private const val LEARN_MORE = "https://help.example/hc/en-us/articles/13811038872471"
    }

    @Inject
    lateinit var appFlavor: AppFlavor

    /**
     * Empty means no search; set once in onAttach and read by the header, the tab count and the
     * Explore tab.
     */
    private var searchTerm = ""

    val hasSearchTerm: Boolean get() = searchTerm.isNotEmpty()

    private lateinit var binding: FragmentCertificatePreparationBinding

    private val sharedViewModel by viewModels<CertPrepSharedViewModel>()

    /**
     * True while pager page 0 is showing; updated by the page callback and returned from
     * isToolbarIconsEnabled.
     */
    var exploreTabSelected = true

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A missing argument becomes the empty string, so hasSearchTerm is false.
        searchTerm = arguments?.getString(ARG_SEARCH_TERM) ?: ""

        if (hasSearchTerm) {
            // The search event is logged only for a non-empty term.
            EventTracker.track(CertificationSearchEvent(searchTerm))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment as owner, so it lives until onDestroy rather than only while
        // the view exists. On true, copies the shared selections into this screen's view model and
        // re-requests the menu, because canFilter reads those lists.
        sharedViewModel.isLoaded.observe(this) {
            if (it) {
                viewModel.apply {
                    val selectedFilters = sharedViewModel.selectedFilters
                    selectedSubcategories = selectedFilters.subjectAreas
                    selectedCategories = selectedFilters.issuers
                }
                activity?.invalidateOptionsMenu()
            }
        }

        // FiltersLoadedEvent publishes the loaded filters to the shared view model, skipped while
        // they are null; OpenLearnMore opens the help page in a full web view titled with the app
        // name. The subscription is released in onDestroy.
        disposeOnDestroy(
            viewModel.observedFlowable.subscribe { event ->
                when (event) {
                    is FiltersLoadedEvent -> viewModel.filters?.apply {
                        sharedViewModel.filters = this
                    }
                    is OpenLearnMore ->
                        Navigation.navigateToWebViewFull(
                            requireContext(),
                            LEARN_MORE,
                            getString(R.string.app_name),
                        )
                }
            },
        )
    }

    override fun getTitle(context: Context) = ""

    override fun scrollToTop() {
        // Uses binding, which is only set in onCreateView; calling this earlier makes the lateinit
        // access throw.
        binding.appBar.setExpanded(true)
    }

    override fun isToolbarIconsEnabled() = exploreTabSelected

    fun isBackButtonVisible() = false

    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    override fun isFilterVisible() = true

    /**
     * True when at least one issuer or subject area is selected, e.g. one category and no
     * subcategories gives true.
     */
    override fun canFilter(): Boolean {
        viewModel.apply {
            return selectedCategories.isNotEmpty() || selectedSubcategories.isNotEmpty()
        }
    }

    override fun isFilterActive() = false

    override fun clearFilters() {
        CertificationPreparationFilterFragment()
            .show(childFragmentManager, "cert_prep_filter")
    }

    fun clearFilters2() = Unit

    val shouldShowSearchMenu = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentCertificatePreparationBinding>(
            inflater,
            R.layout.fragment_certificate_preparation,
            container,
            false,
        ).apply {
            viewModel = this@CertificatePreparationFragment.viewModel
        }

        binding.showHeader = hasSearchTerm
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        EventTracker.trackPage(PageKeys.CertPrepScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here because the adapter takes viewLifecycleOwner, which is only available once
        // the view exists.
        val adapter = PagerAdapter()

        val pager = binding.viewPager
        pager.adapter = adapter

        // Leaving page 0 disables the toolbar icons, and invalidating the menu makes the activity
        // ask isToolbarIconsEnabled again.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                exploreTabSelected = position == 0
                activity?.invalidateOptionsMenu()
            }
        })
        val tabLayout = binding.tabLayout.tabLayout
        // Titles cover at most two positions, matching getItemCount; any other position throws.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            tab.text = when (position) {
                0 -> resources.getString(R.string.explore)
                1 -> resources.getString(R.string.in_progress)
                else -> throw IllegalStateException("Unexpected value: $position")
            }
        }.attach()
        tabLayout.tabMode = TabLayout.MODE_FIXED

        // After recreation the menu is rebuilt so it reflects the restored state.
        if (savedInstanceState != null) {
            activity?.invalidateOptionsMenu()
        }
    }

    inner class PagerAdapter :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        /**
         * One tab, Explore only, when a search term is given or the flavor check holds, e.g. term
         * "aws" gives 1; otherwise 2, adding In Progress.
         */
        override fun getItemCount() = if (hasSearchTerm || appFlavor.isUdemyPackage()) 1 else 2

        override fun createFragment(position: Int): Fragment = when (position) {
            // Only Explore receives the search term; In Progress always gets an empty one.
            0 -> CertificateBadgeClassesFragment.newInstance(BadgeType.EXPLORE, searchTerm)
            1 -> CertificateBadgeClassesFragment.newInstance(BadgeType.IN_PROGRESS, "")
            else -> throw IllegalStateException("Unhandled tab position!")
        }
    }
}
