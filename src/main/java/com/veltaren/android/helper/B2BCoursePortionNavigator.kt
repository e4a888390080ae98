/*
 * Starts the course-portion taking screen for a result. The intent extras carry the portion's
 * course id and title, the portion id, the learning path id, the source and an optional lecture.
 */
package com.veltaren.android.helper

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.veltaren.android.core.extensions.getActivity
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.CoursePortion
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.learningpath.courseportion.activity.CoursePortionTakingActivity
import javax.inject.Inject

class B2BCoursePortionNavigator @Inject constructor() {
    fun startCoursePortion(context: Context, coursePortion: CoursePortion, learningPathId: Long, lecture: Lecture?, source: String) {
        val intent = Intent(context, CoursePortionTakingActivity::class.java)
        intent.putExtra("source", source)
        intent.putExtra("courseId", coursePortion.courseId)
        intent.putExtra("courseTitle", coursePortion.course?.title ?: "")
        // Without a lecture, LectureUniqueId.INVALID is sent. If the id isn't Parcelable, the safe
        // cast yields a null extra.
        intent.putExtra("lectureId", (lecture?.uniqueId ?: LectureUniqueId.INVALID) as? Parcelable)
        intent.putExtra("coursePortionId", coursePortion.id)
        intent.putExtra("learningPathId", learningPathId)
        // Request code 10003 tags the result returned to the activity behind this context.
        context.getActivity().startActivityForResult(intent, 10003)
    }
}
