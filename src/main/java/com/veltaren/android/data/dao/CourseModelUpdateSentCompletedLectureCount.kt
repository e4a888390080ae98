/*
 * Suspends while courseDao stores the given completed lecture count for one course.
 */
package com.veltaren.android.data.dao

suspend fun CourseModel.updateSentCompletedLectureCount(courseId: Long, count: Int) {
    courseDao.updateCompletedLectureCount(courseId, count)
}
