/*
 * Fragment that shows a course's announcements in a RecyclerView. The layout is inflated through
 * data binding and bound to the view model. Whenever data is loaded, the view model's
 * announcements are passed to the controller and its models are rebuilt. Any change to the
 * announcements property triggers reload.
 */
package com.veltaren.android.coursetaking.announcements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.legacy.databinding.FragmentAnnouncementBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.util.SpacingItemDecoration

class AnnouncementFragment :
    RvFragment<AnnouncementViewModel, AnnouncementRvController>() {

    /**
     * Assigned in onCreateView, so swipeRefreshLayout() and recyclerView() fail if they are called
     * before the view exists.
     */
    private lateinit var binding: FragmentAnnouncementBinding

    override fun swipeRefreshLayout(): SwipeRefreshLayout? = binding.swipeRefreshLayout

    override fun recyclerView(): RecyclerView = binding.recyclerView

    override fun onDataLoaded(restored: Boolean) {
        controller.setItems(viewModel.announcements)
        controller.requestModelBuild()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept both in this local and in the field that the other overrides read.
        val binding = DataBindingUtil
            .inflate<FragmentAnnouncementBinding>(inflater, R.layout.fragment_announcement, container, false)
            .also { this.binding = it }
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds vertical spacing between items, sized by the common_side_padding_8 dimension.
        recyclerView().addItemDecoration(SpacingItemDecoration(context, RecyclerView.VERTICAL,
            view.context.resources.getDimensionPixelSize(R.dimen.common_side_padding_8)))

        // Registered before setUpObservers, so each change to the announcements property calls
        // reload().
        viewModel.announcements.onPropertyChanged {
            reload()
        }
        setUpObservers()
    }
}
