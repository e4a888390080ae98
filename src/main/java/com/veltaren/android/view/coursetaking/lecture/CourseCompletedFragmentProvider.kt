/*
 * Creates the course-completed fragment and stores the completion and certificate flags as
 * arguments, under the keys that the fragment reads back. The course object is not passed on. The
 * provider reports a visible toolbar and navigation that is not hidden.
 */
package com.veltaren.android.view.coursetaking.lecture

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.veltaren.android.coursetaking.CourseTakingCompletedFragmentProvider
import com.veltaren.android.data.model.Course

class CourseCompletedFragmentProvider : CourseTakingCompletedFragmentProvider {
    override fun createFragment(course: Course, courseCompleted: Boolean, certificateAvailable: Boolean): Fragment {
        return CourseCompletedLectureFragment().apply {
            val args = Bundle()
            args.putBoolean("course_completed", courseCompleted)
            args.putBoolean("certificate_available", certificateAvailable)
            arguments = args
        }
    }

    override fun isToolbarVisible() = true
    override fun isNavigationHidden() = false
}
