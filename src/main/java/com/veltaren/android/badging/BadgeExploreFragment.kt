/*
 * Shows the courses and learning paths behind one badge topic as a swipe-refreshable list, and
 * handles that list's clicks. The topic id comes from the fragment arguments, and the selected
 * badge comes from a view model shared with the parent fragment. Each load-finished event from the
 * view model, plus the initial view setup, calls fetchData. fetchData copies the view model's data
 * and the badge's tags and description into the Epoxy controller, then rebuilds the list. The
 * controller gets this fragment as its click listener, so the explore, terms-link and info clicks
 * land here.
 */
package com.veltaren.android.badging

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.veltaren.android.analytics.eventtracking.events.Badge
import com.veltaren.android.analytics.eventtracking.events.CertificationDetailLinkClickEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.CertificationExploreAllCoursesSelected
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.helper.IntentHelper
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.legacy.databinding.BadgeInfoBottomsheetBinding
import com.veltaren.android.legacy.databinding.FragmentBadgeCoursesBinding
import com.veltaren.android.search.TopicIdSearchCriteria
import com.veltaren.eventtracking.EventTracker
import com.veltaren.android.ufg.R
import javax.inject.Inject

class BadgeExploreFragment : RvFragment<BadgeExploreViewModel, BadgeExploreRvController>(), BadgeExploreClickListener {

    @Inject
    lateinit var featuredNavigator: FeaturedNavigator

    lateinit var binding: FragmentBadgeCoursesBinding
    /**
     * Assigned only in onAttach, and only when the arguments carry topic_id; every later read
     * needs that argument to be present.
     */
    lateinit var badgeScreenSearchCriteria: TopicIdSearchCriteria

    // Shared with the parent fragment, which publishes the selected badge
    private val sharedViewModel: BadgeScreenSharedViewModel by viewModels({ requireParentFragment() })

    /**
     * Null until the shared view model publishes a badge or a saved state restores one, and every
     * reader falls back when it is null.
     */
    private var badgeClass: BadgeClass? = null

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    companion object {
        private const val TOPIC_ID = "topic_id"
        private const val BADGE_CLASS = "badge_class"
    }

    /**
     * topic_id must be a numeric string, because toLong throws on anything else.
     */
    override fun onAttach(context: Context) {
        val args = arguments
        args?.apply {
            getString(TOPIC_ID)?.let { topicId ->
                badgeScreenSearchCriteria = TopicIdSearchCriteria(topicId.toLong())
            }
        }
        // Injection (in super) reads badgeScreenSearchCriteria, so it is set first.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_badge_courses, container, false)
        binding.viewModel = viewModel
        // Only a fresh creation starts the pro-path load; a recreation reuses the badge it saved
        // instead of waiting for the shared view model.
        if (savedInstanceState == null) {
            viewModel.loadProPaths(badgeScreenSearchCriteria.topicId.toString())
        } else {
            savedInstanceState.apply {
                badgeClass = getParcelable(BADGE_CLASS)
            }
        }
        EpoxyVisibilityTracker().attach(recyclerView)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current badge so that a recreated fragment can render tags and a description
        // right away.
        outState.putParcelable(BADGE_CLASS, badgeClass)
    }

    override fun onStart() {
        super.onStart()
        // The subscription lasts from onStart to onStop, so load events that arrive while the
        // fragment is stopped do not rebuild the list.
        disposeOnStop(
            viewModel.observedFlowable.subscribe { event ->
                when (event) {
                    BadgeCoursesLoadedEvent, BadgeLearningPathsLoadedEvent -> fetchData(isRefresh = false)
                    else -> {}
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.setHasFixedSize(true)
        // Only stores the badge; its tags and description reach the list on the next fetchData
        // call.
        sharedViewModel.selectedBadge.observe(viewLifecycleOwner, Observer { badge ->
            badgeClass = badge
        })
        // A fresh view loads data, while a restored view asks the view model to refresh.
        if (savedInstanceState == null) {
            viewModel.loadData()
        } else {
            viewModel.refresh(false, true, null)
        }
        // Builds the list at once from whatever the view model already holds; load events rebuild
        // it later.
        fetchData(isRefresh = false)
    }

    override fun fetchData(isRefresh: Boolean) {
        rvController.courses = viewModel.courses
        rvController.learningPaths = viewModel.learningPaths
        rvController.contentLength = viewModel.pathContentLength
        // A missing badge gives an empty tag list and an empty description, so the controller
        // never receives null.
        rvController.tags = badgeClass?.tags ?: listOf()
        rvController.badgeDescription = badgeClass?.description ?: ""
        rvController.error = viewModel.errorShown.get()
        rvController.serveTrackingIdManager = viewModel.trackingIdManager
        rvController.badgeExploreClickListener = this
        rvController.requestModelBuild()
    }

    override fun onExploreAllCoursesClick() {
        EventTracker.track(
            CertificationExploreAllCoursesSelected.create(
                badgeClass?.title ?: "",
                false
            )
        )
        // Tracking happens first, with an empty title if no badge is known, and then the topic
        // opens.
        featuredNavigator.navigateToTopic(badgeScreenSearchCriteria.topicId)
    }

    override fun onCertificationDetailLinkClick() {
        // Does nothing unless both a badge and its criteria exist; the criteria value is opened as
        // a URL.
        badgeClass?.let { badgeClass ->
            badgeClass.criteria?.let { termsUrl ->
                EventTracker.track(CertificationDetailLinkClickEvent(Badge(badgeClass.title)))
                IntentHelper.openUrl(requireContext(), termsUrl)
            }
        }
    }

    override fun showBadgeInfo() {
        // Each call inflates a new sheet; the close button dismisses only this instance.
        val bottomSheetDialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        val bottomSheetModalBinding = DataBindingUtil.inflate<BadgeInfoBottomsheetBinding>(
            LayoutInflater.from(
                requireContext()
            ),
            R.layout.badge_info_bottomsheet, null, false
        )
        bottomSheetModalBinding.close.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.cornerRadius(16f)
        bottomSheetDialog.customView(
            view = bottomSheetModalBinding.root,
            scrollable = false,
            dialogWrapContent = false
        )
        bottomSheetDialog.show()
    }
}
