/*
 * Shows a lecture's description as a single list item, with no pull-to-refresh. onCreateView
 * inflates the binding and gives it the view model. onViewCreated subscribes to description
 * changes, runs the base setup and then starts the load. Each change calls fetchData, which copies
 * the current text into the controller and rebuilds the list.
 */
package com.veltaren.android.coursetaking.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.legacy.databinding.FragmentAboutLectureBinding

class AboutLectureFragment : RvFragment<AboutLectureViewModel, AboutLectureRvController>() {

    lateinit var binding: FragmentAboutLectureBinding

    /**
     * Returning null gives the base class no swipe-refresh layout for this screen.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    /**
     * Valid only after onCreateView has assigned binding.
     */
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAboutLectureBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = this@AboutLectureFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before super.onViewCreated starts the load: a lecture already in memory can
        // load before the next line runs, and a description set with no listener never rebuilds
        // the list.
        viewModel.description.onPropertyChanged {
            fetchData(false)
        }
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadData()
    }

    /**
     * The refresh flag is ignored: every call rebuilds from whatever description the view model
     * holds right now.
     */
    override fun fetchData(refresh: Boolean) {
        rvController.description = viewModel.description.get()
        rvController.requestModelBuild()
    }

    companion object
}
