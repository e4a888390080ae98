/*
 * Implements the legacy course-taking hook for discussions by starting DiscussionActivity from the
 * given activity.
 */
package com.veltaren.android.student.coursetaking

import android.app.Activity
import android.content.Intent
import com.veltaren.android.coursetaking.StudentModuleLegacyInterface
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionActivity
import javax.inject.Inject

class StudentModuleLegacyInterfaceImpl @Inject constructor() : StudentModuleLegacyInterface {
    /**
     * The ids are passed unchecked as Long extras under course_id and lecture_id, so the receiver
     * must read them with the same keys and type.
     */
    override fun openDiscussion(activity: Activity, courseId: Long, lectureId: Long) {
        val intent = Intent(activity, DiscussionActivity::class.java)
        intent.putExtra("course_id", courseId)
        intent.putExtra("lecture_id", lectureId)
        activity.startActivity(intent)
    }
}
