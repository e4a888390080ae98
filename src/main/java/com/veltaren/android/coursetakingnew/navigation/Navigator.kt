/*
 * Opens the abuse-report screen from the course-taking activity for either a discussion or a
 * reply, by starting ReportAbuseActivity with the reported id.
 */
package com.veltaren.android.coursetakingnew.navigation

import com.veltaren.android.coursetaking.StudentModuleLegacyInterface
import com.veltaren.android.coursetakingnew.NewCourseTakingActivity
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.reportabuse.ReportAbuseActivity

class Navigator(
    val activity: NewCourseTakingActivity,
    val studentModuleLegacyInterface: StudentModuleLegacyInterface,
    val appNavigator: AppNavigator
) {

    fun reportAbuse(discussion: Discussion) {
        // Only the discussion's id is passed on, and both overloads pass the same constant 232
        // alongside the id.
        activity.startActivity(ReportAbuseActivity.createIntent(activity, discussion.id, 232))
    }

    /** A reply is reported by its id, as a discussion is. */
    fun reportAbuse(replyId: Long) {
        activity.startActivity(ReportAbuseActivity.createIntent(activity, replyId, 232))
    }
}
