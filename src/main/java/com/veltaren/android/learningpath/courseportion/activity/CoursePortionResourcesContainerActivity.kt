/*
 * Extends the course resources screen with a course portion id. start builds an Intent carrying
 * that id under "coursePortionId" plus the lecture composite id, and onCreate reads the id back
 * before the parent's onCreate runs.
 */
package com.veltaren.android.learningpath.courseportion.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.veltaren.android.coursetaking.resources.CourseResourcesContainerActivity
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.putLectureCompositeId

import timber.log.Timber

class CoursePortionResourcesContainerActivity : CourseResourcesContainerActivity() {
    var coursePortionId: Long = -1

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the field is set before the parent's creation logic runs;
        // a missing extra leaves -1, which is logged rather than rejected.
        coursePortionId = intent.getLongExtra("coursePortionId", -1L)
        if (coursePortionId == -1L) Timber.e(IllegalStateException("Did not supply COURSE_PORTION_ID"))
        super.onCreate(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            coursePortionId: Long,
            lectureCompositeId: LectureCompositeId
        ) {
            val intent = Intent(context, CoursePortionResourcesContainerActivity::class.java)
            intent.putExtra("coursePortionId", coursePortionId)
            intent.putLectureCompositeId(lectureCompositeId)
            context.startActivity(intent, null)
        }
    }
}
