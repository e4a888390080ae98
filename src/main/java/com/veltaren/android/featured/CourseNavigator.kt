/*
 * Activity-bound wrapper over the unscoped course navigator that supplies the held
 * FragmentActivity to each course-opening call, so callers pass only ids and options. Deep links
 * are parsed into a Uri and handed to the shared DeeplinkHelper, and after that a MainActivity
 * host is told the link was handled.
 */
package com.veltaren.android.featured

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.analytics.Location
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.util.DeeplinkHelper
import javax.inject.Inject

class CourseNavigator @Inject constructor(
    private val activity: FragmentActivity,
    val unscopedNavigator: UnscopedCourseNavigator
) {
    fun openCourse(
        courseId: Long,
        location: Location,
        referrer: String? = null,
        openInPlayer: Boolean = false
    ) {
        unscopedNavigator.openClp(activity, courseId, referrer, location, 0, openInPlayer)
    }

    /**
     * By default this opens with the Discover source and an invalid lecture id.
     */
    fun openCourseTaking(
        courseId: Long,
        source: Source = Source.Discover,
        lectureId: LectureUniqueId = LectureUniqueId.INVALID
    ) = unscopedNavigator.openCourseTaking(activity, courseId, source, lectureId)

    fun openDeepLink(deepLink: String) {
        val uri = Uri.parse(deepLink)
        DeeplinkHelper.getInstance()
            .handleUri(activity, uri)
        // Only a MainActivity host gets the handled callback; other activities get only the
        // helper's handling.
        if (activity is MainActivity) {
            activity.onDeepLinkHandled()
        }
    }
}
