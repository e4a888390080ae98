/*
 * Fetches a course's progress in up to three attempts, retrying only transient failures (an
 * IOException, directly or as cause, or an HTTP status in retryableStatusCodes) after a doubling
 * delay and rethrowing anything else. On success any next curriculum object gets the course id, is
 * saved through the lecture model and is paired with the progress. After three transient failures
 * null is returned.
 */
package com.veltaren.android.coursetaking.curriculum

import com.veltaren.android.core.coroutine.retryableStatusCodes
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.data.model.CourseProgress
import com.veltaren.android.data.model.Lecture
import java.io.IOException
import kotlin.math.pow
import kotlinx.coroutines.delay

internal suspend fun fetchCourseProgressWithRetry(
    manager: CurriculumDataManager,
    courseId: Long
): Pair<CourseProgress, Lecture?>? {
    val maxRetries = 2
    val baseDelayMs = 1000L
    // maxRetries of 2 gives three attempts, numbered 0 to 2.
    repeat(maxRetries + 1) { attempt ->
        try {
            val progress = manager.fetchCourseProgress(courseId)
            val nextCurriculumObject = progress.nextCurriculumObject?.let { co ->
                co.courseId = courseId
                manager.lectureModel.saveApiLecture(co)
            }
            // Because repeat is inline, this return leaves the whole function.
            return progress to nextCurriculumObject
        } catch (e: Exception) {
            // Direct or wrapped IOExceptions and statuses in retryableStatusCodes retry; anything else
            // propagates at once.
            val isTransient = e is IOException ||
                    e.cause is IOException ||
                    (e is UdemyHttpException && e.code in retryableStatusCodes)
            if (!isTransient) throw e
            // Attempt 0 waits 1000 ms and attempt 1 waits 2000 ms.
            val delayMs = baseDelayMs * 2.0.pow(attempt).toLong()
            // Only wait when another attempt follows; after the last one null is returned.
            if (attempt < maxRetries) delay(delayMs)
        }
    }
    return null
}
