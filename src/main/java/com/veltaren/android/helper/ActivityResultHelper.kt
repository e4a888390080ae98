/*
 * Routes the results of two request codes back into navigation. A 1010 result either stores a
 * deep-link course id and opens home, or writes a first-dashboard-visit preference for the
 * enrolled course, refreshes discovery and opens that course. A 1011 result only opens the
 * enrolled course. Both course launches reuse 1010, so the result of the opened course comes back
 * through this same method.
 */
package com.veltaren.android.helper

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.veltaren.android.analytics.Location
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.course.CourseForwardingActivity
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.interfaces.DiscoveryConfiguration
import com.veltaren.android.navigation.AppNavigator
import javax.inject.Inject

class ActivityResultHelper @Inject constructor(
        private val securePreferences: SecurePreferences,
        private val appNavigator: AppNavigator,
        private val discoveryConfiguration: DiscoveryConfiguration) {

    /**
     * @return true if the activity result was handled by this helper class
     */
    fun handleActivityResult(activity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns true only when the code is 1010 or 1011 and the result is RESULT_OK with
        // non-null data. A matching code with any other result still falls through to false.
        when (requestCode) {
            1010 -> if (resultCode == Activity.RESULT_OK && data != null) {
                val signinCalledWithCourseId = data.getLongExtra("signin_called", 0)
                val courseId = data.getLongExtra("enrolled_course_id", 0)
                data.getBooleanExtra("skip_course_enrollment", false)
                // A non-zero sign-in course id wins over the enrolled course id. When both extras
                // are missing or 0, nothing is launched, but the result still counts as handled.
                if (signinCalledWithCourseId != 0L) {
                    securePreferences.putString("deeplink_course_id", signinCalledWithCourseId.toString())
                    // Send the user to the featured discovery list
                    appNavigator.launchHome(activity, true)
                } else if (courseId != 0L) {
                    // Remember that the course dashboard hasn't been opened yet for this course
                    val userDidNotOpenCourseDashboardPreferenceKey =
                            "user_did_not_open_course_dashboard_for_the_first_time_for_course_with_id$courseId"
                    securePreferences.putLong(courseId, userDidNotOpenCourseDashboardPreferenceKey)

                    // after enrolling, refresh the list of courses
                    discoveryConfiguration.onRefresh()

                    // Unlike the 1011 branch, this passes true as the last argument, and reusing
                    // 1010 sends the opened course's result back into this branch.
                    activity.startActivityForResult(CourseForwardingActivity.createIntent(activity, courseId, LectureUniqueId.INVALID, true),
                            1010)
                }
                return true
            }
            1011 -> if (resultCode == Activity.RESULT_OK && data != null) {
                val courseId = data.getLongExtra("enrolled_course_id", 0)
                if (courseId != 0L) {
                    activity.startActivityForResult(CourseForwardingActivity.createIntent(activity, courseId, LectureUniqueId.INVALID, false),
                            1010)
                }

                return true
            }
        }
        return false
    }
}
