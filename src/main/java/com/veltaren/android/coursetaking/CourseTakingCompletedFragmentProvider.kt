package com.veltaren.android.coursetaking

import androidx.fragment.app.Fragment
import com.veltaren.android.data.model.Course

/**
 * Builds the screen shown when a course (or a course portion) is completed, and says how the host
 * frames it.
 */
interface CourseTakingCompletedFragmentProvider {
    fun createFragment(course: Course, courseCompleted: Boolean, certificateAvailable: Boolean): Fragment

    fun isToolbarVisible(): Boolean

    fun isNavigationHidden(): Boolean

    /** Whether a course found completed on opening flags the completed screen for the next lecture change. */
    fun shouldShowCompletion(): Boolean = true

    /** Whether an unforced request shows the completed screen. */
    fun canShowCompletion(): Boolean = true
}
