/*
 * Displays the end-of-course screen with one action button whose text and behavior depend on two
 * boolean arguments. Only a completed course with a certificate shows the view-certificate text
 * and opens the certificate flow. Every other combination keeps the layout's button text and
 * finishes the activity when tapped. The screen has no pull-to-refresh layout and no lecture
 * toolbar.
 */
package com.veltaren.android.view.coursetaking.lecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.coursetaking.lecture.AbstractCourseTakingFragment
import com.veltaren.android.legacy.databinding.FragmentCourseCompletedBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.view.coursetaking.lecture.video.CertificateListener
import com.veltaren.android.viewmodel.coursetaking.lecture.CourseCompletedViewModel

class CourseCompletedLectureFragment : AbstractCourseTakingFragment<CourseCompletedViewModel>() {

    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null
    override fun usesLectureToolbar() = false

    /**
     * Must be assigned before a VIEW_CERT click, because reading it while unset throws.
     */
    lateinit var certificateListener: CertificateListener
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentCourseCompletedBinding>(
            inflater,
            R.layout.fragment_course_completed,
            container,
            false
        )
        // The true default applies only when there is no arguments bundle at all. A bundle that
        // lacks the key makes getBoolean return false.
        val isCourseCompleted = arguments?.getBoolean("course_completed") ?: true
        val certificateAvailable = arguments?.getBoolean("certificate_available") ?: false
        binding.completed = isCourseCompleted
        binding.completedButton.apply {
            // Example: completed=true with certificate=false reaches the else branch, so tapping
            // the button finishes the activity.
            if (isCourseCompleted && certificateAvailable) {
                setText(R.string.view_certificate)
                setOnClickListener(CourseCompletedClickListener(this@CourseCompletedLectureFragment, CourseCompletedClickListener.VIEW_CERT))
            } else {
                setOnClickListener(CourseCompletedClickListener(this@CourseCompletedLectureFragment, CourseCompletedClickListener.EXPLORE_COURSES))
            }
        }
        // Applies the completed flag to the views at once, before the root view is returned.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
