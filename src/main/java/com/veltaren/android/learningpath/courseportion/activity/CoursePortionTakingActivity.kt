/*
 * Course-taking screen tied to a course portion. onCreate reads the portion and learning path ids
 * from intent extras before the parent's onCreate, and resource openings go to the portion
 * resources screen with the stored portion id. As a NavigationOutProvider it returns a navigation
 * Intent as an OK result.
 */
package com.veltaren.android.learningpath.courseportion.activity

import android.content.Intent
import android.os.Bundle

import com.veltaren.android.coursetaking.CourseTakingActivity
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.learningpath.courseportion.curriculum.NavigationOutProvider

import timber.log.Timber

class CoursePortionTakingActivity : CourseTakingActivity(), NavigationOutProvider {

    var coursePortionId: Long = -1L
    var learningPathId: Long = -1L

    /**
     * Only sets the result; the curriculum header calls finish separately after this.
     */
    override fun setNavigationResult(intent: Intent) {
        setResult(RESULT_OK, intent)
    }

    override fun openLectureResources(courseId: Long, lectureId: LectureUniqueId) {
        CoursePortionResourcesContainerActivity.start(
            this,
            coursePortionId,
            LectureCompositeId(courseId, lectureId)
        )
    }

    override fun openResources() {
        CoursePortionResourcesContainerActivity.start(
            this,
            coursePortionId,
            LectureCompositeId(courseId, LectureUniqueId.INVALID)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        coursePortionId = intent.getLongExtra("coursePortionId", -1L)
        learningPathId = intent.getLongExtra("learningPathId", -1L)
        // A missing coursePortionId is logged but not fatal, and learningPathId gets no such
        // check.
        if (coursePortionId == -1L) {
            Timber.e(IllegalStateException("Did not supply COURSE_PORTION_ID"))
        }

        super.onCreate(savedInstanceState)
    }

    companion object
}
