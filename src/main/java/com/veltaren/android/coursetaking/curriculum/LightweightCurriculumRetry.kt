/*
 * Requests the lightweight curriculum in up to three attempts, retrying IOExceptions (direct or as
 * cause) and HTTP statuses in retryableStatusCodes after a doubling delay, and rethrowing other
 * exceptions. Each attempt sets the tracer's shared start time. A success records the elapsed
 * fetch time as a metric and resets the start time to -1. Null is returned when every attempt
 * fails transiently.
 */
package com.veltaren.android.coursetaking.curriculum

import com.veltaren.android.analytics.performance.CourseCurriculumLoadTracer
import com.veltaren.android.core.coroutine.retryableStatusCodes
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.dao.model.CurriculumRequest20
import java.io.IOException
import kotlin.math.pow
import kotlinx.coroutines.delay

internal suspend fun fetchLightweightCurriculumWithRetry(
    requester: CurriculumRequester
): CurriculumRequest20? {
    val maxRetries = 2
    val baseDelayMs = 1000L
    repeat(maxRetries + 1) { attempt ->
        try {
            // The start time is set again on every attempt, so the duration covers only the
            // attempt that succeeds.
            CourseCurriculumLoadTracer.startTime = System.currentTimeMillis()
            val response = requester.requestLightweightCurriculum()
            val duration = System.currentTimeMillis() - CourseCurriculumLoadTracer.startTime
            CourseCurriculumLoadTracer.putMetric(
                "fetching_lightweight_curriculum_duration",
                duration
            )
            CourseCurriculumLoadTracer.startTime = -1L
            return response
        } catch (e: Exception) {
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
