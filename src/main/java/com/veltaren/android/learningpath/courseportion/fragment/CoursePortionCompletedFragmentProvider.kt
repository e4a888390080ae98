package com.veltaren.android.learningpath.courseportion.fragment

import androidx.fragment.app.Fragment
import com.veltaren.android.coursetaking.CourseTakingCompletedFragmentProvider
import com.veltaren.android.data.model.Course

/**
 * The course portion's player ends on its own completed screen, under the player's toolbar and
 * navigation.
 */
class CoursePortionCompletedFragmentProvider : CourseTakingCompletedFragmentProvider {
    override fun createFragment(course: Course, courseCompleted: Boolean, certificateAvailable: Boolean): Fragment =
        CoursePortionCompletedFragment()

    override fun isToolbarVisible() = true
    override fun isNavigationHidden() = false
}
