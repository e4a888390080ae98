/*
 * Performs a synchronous course lookup by id through the course model of target, with kind
 * selecting the expected owner: 0 for CLPDataManager, 1 for CLPReviewsDataManager, any other value
 * for CourseDataManager.
 */
package com.veltaren.android.client

import com.veltaren.android.clp.reviews.CLPReviewsDataManager
import com.veltaren.android.course.CourseDataManager
import com.veltaren.android.data.extensions.getInstructorsSync
import java.util.concurrent.Callable

/**
 * Loads a course by id through the data manager selected by [kind].
 */
class DataLoadCallable(
    private val kind: Int,
    private val courseId: Long,
    private val target: Any
) : Callable<Any?> {
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun call(): Any? {
        when (kind) {
            0     -> {
                // Each branch casts target to the type its kind expects, so a mismatched kind and
                // target throws ClassCastException.
                target as CLPDataManager
                // For kind 0, getInstructorsSync runs on a found course before it is returned; a
                // null course skips that call and returns null.
                return target.courseModel.getCourseSync(courseId)?.apply {
                    getInstructorsSync()
                }
            }

            1     -> {
                target as CLPReviewsDataManager
                return target.courseModel.getCourseSync(courseId)
            }

            else  -> {
                target as CourseDataManager
                return target.courseModel.getCourseSync(courseId)
            }
        }
    }
}
