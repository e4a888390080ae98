/*
 * Shows the post-enrollment screen as a recycler list. The course id from the arguments goes to
 * the view model, enrollmentData is observed through PostEnrollmentObserver, and load is started.
 * fetchData then gives the current data and this fragment, as click listener, to the controller
 * and requests a model build. The controller's callbacks open course taking and finish the
 * activity, or share the course. Analytics events are recorded when the page is shown and when it
 * is left.
 */
package com.veltaren.android.postenrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.UdemyApplication
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.data.model.Course
import com.veltaren.android.featured.CourseNavigator
import com.veltaren.android.helper.Constants
import com.veltaren.android.helper.SharingHelper
import com.veltaren.android.legacy.databinding.FragmentPostEnrollmentBinding
import com.veltaren.android.ufg.R
import javax.inject.Inject

class PostEnrollmentFragment : RvFragment<PostEnrollmentViewModel, PostEnrollmentRvController>(), PostEnrollmentRvControllerClickListener {
    @Inject lateinit var sharingHelper: SharingHelper
    @Inject lateinit var courseNavigator: CourseNavigator
    @Inject lateinit var udemyApplication: UdemyApplication
    lateinit var binding: FragmentPostEnrollmentBinding
    var courseId: Long = -1

    override fun onOpenCourse(courseId: Long) {
        courseNavigator.openCourseTaking(courseId)
        activity?.finish()
    }

    override fun onShareCourse(course: Course) { sharingHelper.share(requireContext(), course.title, url = course.url) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        udemyApplication.analytics.trackEventWithPairs("Display post enroll page", Constants.postEnrollEventCategory)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_enrollment, container, false, null)
        // Missing arguments and a missing key both give -1.
        courseId = arguments?.getLong("arg_course_id", -1) ?: -1
        viewModel.courseId = courseId
        // Only a recreated fragment refreshes here, with true; on first creation the data comes
        // from load in onViewCreated.
        if (savedInstanceState != null) viewModel.refresh(true)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tracked only when the host activity is finishing, not when the fragment is destroyed for
        // a configuration change.
        if (activity?.isFinishing == true) udemyApplication.analytics.trackEventWithPairs("Click back on post enroll page", Constants.postEnrollEventCategory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.enrollmentData.observe(viewLifecycleOwner, PostEnrollmentObserver(this))
        viewModel.load()
    }

    override fun fetchData(refresh: Boolean) {
        // Takes the value at this moment; if it is still null, the controller's buildModels adds
        // nothing beyond its base models.
        rvController.postEnrollmentData = viewModel.enrollmentData.value
        rvController.postEnrollmentRvControllerClickListener = this
        rvController.requestModelBuild()
    }

    /**
     * Returning null means this screen has no pull-to-refresh layout.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null
    override val recyclerView: RecyclerView get() = binding.recyclerView

    companion object
}
