/*
 * Shows a course's headline, description and instructors in a recycler view with no
 * pull-to-refresh. After inflating and binding the layout, it listens for CourseUpdated events
 * about its own course and asks the view model to refresh. Whenever the view model signals
 * contentChanged, fetchData copies the view model's headline, description and instructors into the
 * controller and rebuilds the rows. loadInitialData starts the first load and is told whether
 * saved state exists.
 */
package com.veltaren.android.coursetaking.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.extensions.getLongArgument
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.CourseUpdated
import com.veltaren.android.legacy.databinding.FragmentAboutCourseBinding
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import javax.inject.Inject

/**
 * A simple UI for learning more about a course.
 */
class AboutCourseFragment : RvFragment<AboutCourseViewModel, AboutCourseRvController>() {

    /**
     * Assigned in onCreateView, so reading recyclerView before then throws.
     */
    private lateinit var binding: FragmentAboutCourseBinding

    @Inject
    lateinit var courseTakingUiEvents: CourseTakingUiEvents

    private var courseId = -1L

    /**
     * Returning null means this screen has no swipe-to-refresh layout.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun onAttach(context: Context) {
        // Read before super.onAttach from the arguments the activity sets; a missing argument
        // gives -1.
        courseId = getLongArgument("course_id", -1)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_course, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        // Tied to the view lifecycle, so observation stops when the view is destroyed and restarts
        // with a new view.
        courseTakingUiEvents.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is CourseUpdated ->
                    if (event.course.id == courseId) {
                        // Updates for other courses are ignored; only a matching id triggers a
                        // reload.
                        viewModel.refresh(false, false)
                    }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.contentChanged.onPropertyChanged {
            // Every contentChanged notification, whether from a fresh load or a refresh, re-pushes
            // the current view model fields to the list.
            fetchData(false)
        }
        loadInitialData(savedInstanceState != null)
    }

    /**
     * Does no loading itself and ignores isRefresh; it only mirrors view model state into the
     * controller and requests a rebuild.
     */
    override fun fetchData(isRefresh: Boolean) {
        rvController.header = viewModel.headline
        rvController.description = viewModel.description
        rvController.instructors = viewModel.instructors
        rvController.requestModelBuild()
    }

    companion object
}
