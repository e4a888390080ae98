/*
 * Shows the course-level list of lectures that have resources, built by
 * CourseResourcesRvController from the view model's lectureResources. The binding receives the
 * view model, and a change listener on lectureResources pushes every update through fetchData,
 * which ignores its refresh flag and simply rebuilds from the current list.
 */
package com.veltaren.android.coursetaking.resources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.legacy.databinding.FragmentCourseResourcesBinding
import com.veltaren.android.ufg.R

class CourseResourcesFragment : RvFragment<CourseResourcesViewModel, CourseResourcesRvController>() {
    lateinit var binding: FragmentCourseResourcesBinding

    /**
     * No pull-to-refresh: the base class gets no swipe layout.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_resources, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.lectureResources.onPropertyChanged {
            fetchData(false)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun fetchData(refresh: Boolean) {
        rvController.items = viewModel.lectureResources
        rvController.requestModelBuild()
    }

    companion object
}
