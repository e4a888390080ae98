package com.veltaren.android.helper

import android.content.Context
import android.content.Intent
import com.veltaren.android.course.CourseForwardingActivity
import com.veltaren.android.data.model.lecture.LectureUniqueId

@Suppress("unused")
object NavigationHelper {

    /**
     * Opens the course with the given id.
     *
     * @param context    calling context
     * @param courseId   id of the course to open
     */
    @JvmStatic
    fun openCourse(context: Context, courseId: Long?) {
        // Throws NullPointerException on a null courseId, even though the parameter type allows
        // null.
        context.startActivity(CourseForwardingActivity.createIntent(
            context, courseId!!, LectureUniqueId.INVALID, false
        ))

    }

    @JvmStatic
    fun openCourseByTitle(context: Context, publishedTitle: String) {
        val intent = Intent(context, CourseForwardingActivity::class.java)
        intent.putExtra("publishedTitle", publishedTitle)
        // The courseId extra is always present. With -1 as its value, the course is identified
        // here only by publishedTitle.
        intent.putExtra("courseId", -1L)
        intent.putExtra("preferCourseTaking", false)
        intent.putExtra("refresh", false)
        context.startActivity(intent)
    }
}
