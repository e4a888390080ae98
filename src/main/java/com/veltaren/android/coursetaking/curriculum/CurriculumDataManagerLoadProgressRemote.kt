/*
 * Fetches a course's progress remotely on the IO dispatcher, retrying transient failures, and
 * saves the next lecture it reports. It then updates the course progress with the curriculum's
 * lectures, saves those lectures, and returns the curriculum with a lecture to suggest, or null
 * when that lecture is already the last one accessed.
 */
package com.veltaren.android.coursetaking.curriculum

import com.veltaren.android.core.coroutine.retryableStatusCodes
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.data.dao.AbstractModel
import com.veltaren.android.data.model.CourseProgress
import com.veltaren.android.data.model.Lecture
import java.io.IOException
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

suspend fun CurriculumDataManager.loadProgressRemote(
    scope: CoroutineScope,
    curriculum: Curriculum,
    courseId: Long,
): Pair<Curriculum, Lecture?> {
    val course = curriculum.course
    val courseProgressAsync = scope.async<Pair<CourseProgress, Lecture?>?>(Dispatchers.IO) {
        val maxRetries = 2
        // Makes up to three attempts (indices 0 to 2), and the first successful attempt returns
        // from the async block at once.
        repeat(maxRetries + 1) { attempt ->
            try {
                val courseProgress = fetchCourseProgress(courseId)
                val nextLecture = courseProgress.nextCurriculumObject?.apply {
                    this.courseId = courseId
                }?.let { lectureModel.saveApiLecture(it) }

                return@async Pair(courseProgress, nextLecture)
            } catch (e: Exception) {
                // Retries on an IOException, one wrapped as the cause, or an HTTP code in
                // retryableStatusCodes; any other error is rethrown at once.
                val shouldRetry = when (e) {
                    is IOException -> true
                    else -> e.cause is IOException || (e is UdemyHttpException && e.code in retryableStatusCodes)
                }

                if (!shouldRetry) throw e

                // Exponential backoff: 1s, 2s
                val delayMs = (1000 * 2.0.pow(attempt)).toLong()
                // There is no wait after the last attempt, index 2, so a third retryable failure
                // falls straight through to the null result.
                if (attempt < maxRetries) delay(delayMs)
            }
        }
        // Reached only when all three attempts failed with retryable errors.
        null
    }
    val (courseProgress, nextLecture) = courseProgressAsync.await()!!

    // If the next lecture's uniqueId equals lastAccessedLectureId, the second value returned is
    // null.
    val supportLecture = nextLecture.takeIf { course.lastAccessedLectureId != it?.uniqueId }
    courseModel.updateCourseProgress(courseId, courseProgress, curriculum.lectures)
    AbstractModel.saveAllWithoutAssociations(lectureModel, curriculum.lectures)
    return Pair(curriculum, supportLecture)
}
