/*
 * Shows the learning path folder groups in a recycler view. onCreateView binds the layout to the
 * view model. onViewCreated refreshes when needed and ties folder changes to fetchData, which
 * copies the view model's folders into the controller. The other members supply the scroll, title
 * and page-tracking hooks that the host calls.
 */
package com.veltaren.android.learningpath.group.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.b2b.databinding.FragmentLearningPathGroupsListBinding
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.learningpath.group.controller.LearningPathGroupsRvController
import com.veltaren.android.learningpath.group.viewmodel.LearningPathGroupsViewModel
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys

class LearningPathGroupsFragment : RvFragment<LearningPathGroupsViewModel, LearningPathGroupsRvController>(
    ), MainActivityFragment   {

    val isSearchEnabled = false
    val isFilterEnabled = false
    override fun scrollToTop() {
        binding.rvLPGroups.scrollToPosition(0)
    }

    val isFabVisible: Boolean = false
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null
    override fun getTitle(context: Context) = context.getString(R.string.learning_paths_group_fragment_title)

    override val recyclerView: RecyclerView get() {
        return binding.rvLPGroups
    }

    private lateinit var binding: FragmentLearningPathGroupsListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLearningPathGroupsListBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        EventTracker.trackPage(PageKeys.LearningPath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refreshes after a restore from saved state and also when the view model holds no
        // folders, so a view recreated with folders already present reuses them without
        // refreshing.
        if (savedInstanceState != null || viewModel.folders.isEmpty()) {
            viewModel.refresh(true)
        }

        // The lambda copies the folders into the controller again; it passes false, and fetchData
        // never reads that flag.
        onPropertyChanged(viewModel.folders) { fetchData(false) }
    }

    override fun fetchData(forceFetch: Boolean) {

        rvController.folders = viewModel.folders
    }
}
