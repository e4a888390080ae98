/*
 * Shows a course's announcements in a swipe-refreshable list. onCreateView inflates the binding
 * and attaches the view model to it, and the list and refresh views are read from that binding.
 * Once the view exists, every change to the view model's announcements goes through fetchData,
 * which hands the list to the controller and rebuilds its rows.
 */
package com.veltaren.android.student.coursetaking.announcements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.student.databinding.FragmentAnnouncementBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.util.DividerItemDecoration

class AnnouncementFragment : RvFragment<AnnouncementViewModel, AnnouncementRvController>() {

    companion object {}

    lateinit var binding: FragmentAnnouncementBinding

    /** The loading spinner shows while the view model loads. */
    val isProgressBarVisible: Boolean get() = isLoading

    /**
     * Both getters read binding, so they are valid only after onCreateView has run.
     */
    override val swipeRefreshLayout get() = binding.swipeRefreshLayout
    override val recyclerView: RecyclerView get() = binding.recyclerView

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnnouncementBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds row dividers sized by the side-padding dimension resource.
        recyclerView.addItemDecoration(DividerItemDecoration(context, 1,
                view.context.resources.getDimensionPixelSize(R.dimen.common_side_padding_8)))
        // Registered after super.onViewCreated, so updates only reach a controller whose view is
        // already set up.
        viewModel.announcements.onPropertyChanged { fetchData(false) }
        isProgressBarVisible
    }

    override fun fetchData(isRetry: Boolean) {
        // Loads nothing itself: it copies the view model's current list and asks the controller to
        // rebuild.
        rvController.items = viewModel.announcements
        rvController.requestModelBuild()
    }
}
