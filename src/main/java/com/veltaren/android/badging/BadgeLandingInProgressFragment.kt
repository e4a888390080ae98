/*
 * Shows the in-progress courses for one badge in a swipe-refreshable recycler list. It reads the
 * badge id from its arguments, binds a layout to the view model, and asks the view model to load
 * only on first creation. When the view model emits BadgeInProgressLoaded, the fragment copies the
 * error flag and data into the list controller and rebuilds its rows.
 */
package com.veltaren.android.badging

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.legacy.databinding.FragmentBadgeCoursesInProgressBinding
import com.veltaren.android.ufg.R

class BadgeLandingInProgressFragment : RvFragment<BadgeLandingInProgressViewModel, BadgeLandingInProgressRvController>() {

    companion object {
        private const val ARG_BADGE_ID = "badge_id"
    }

    lateinit var binding: FragmentBadgeCoursesInProgressBinding
    var badgeId: String = ""

    /**
     * Both getters read the binding, so they work only after onCreateView has set it.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefreshLayout

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override fun onAttach(context: Context) {
        // Read before super.onAttach, so the id is set before the base class's attach work runs.
        badgeId = arguments?.getString(ARG_BADGE_ID, "") ?: ""
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_badge_courses_in_progress, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The subscription is disposed when the fragment stops and made again on each start.
        disposeOnStop(viewModel.observedFlowable.subscribe { event ->
            if (event == BadgeInProgressLoaded) {
                fetchData(false)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the bundle is non-null, so the load is skipped.
        if (savedInstanceState == null) {
            viewModel.load()
        }
    }

    /**
     * forceUpdate is not read; every call pushes the view model's current values and rebuilds.
     */
    override fun fetchData(forceUpdate: Boolean) {
        rvController.error = viewModel.errorShown.get()
        rvController.badgeInProgressData = viewModel.badgeInProgressData
        rvController.requestModelBuild()
    }
}
