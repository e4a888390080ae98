/*
 * Loads a course curriculum from the API page by page, stores it, and then runs the progress step
 * before handing the result on. loadCurriculum wraps loadCurriculumRemote in a flow.
 * loadCurriculumRemote reads the item count from page 1, fetches every page concurrently through
 * fetchCurriculumItems and fetchCurriculumPage, and lets the requester build the curriculum from
 * the items. Page and progress requests follow the same policy: up to three attempts, with 1 s and
 * 2 s pauses, only for failures that isRetryable accepts. fetchCourseProgress records its timing
 * in the shared CourseCurriculumLoadTracer.
 */
package com.veltaren.android.coursetaking.curriculum

import com.veltaren.android.analytics.performance.CourseCurriculumLoadTracer
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.core.coroutine.retryableStatusCodes
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.dao.model.CurriculumRequest20
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.CourseProgress
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.ApiLecture
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.downloads.hls.AdaptiveStreamDownloadManager
import dagger.Lazy
import java.io.IOException
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class CurriculumDataManager @Inject constructor(
    val courseModel: CourseModel,
    val lectureModel: LectureModel,
    private val downloadManager: DownloadManager,
    private val client: UdemyAPI20.UdemyAPI20Client,
    private val adaptiveStreamDownloadManager: Lazy<AdaptiveStreamDownloadManager>,
) : DataManager() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The flow is cold, so nothing is fetched until it is collected. Each collection runs a fresh
     * remote load that emits exactly once.
     */
    fun loadCurriculum(courseId: Long, requester: CurriculumRequester): Flow<Curriculum?> = flow {
        loadCurriculumRemote(courseId, collector = this, requester = requester)
    }

    suspend fun loadCurriculumRemote(
        courseId: Long,
        curriculum: Curriculum? = null,
        collector: FlowCollector<Curriculum?>? = null,
        requester: CurriculumRequester,
    ): Curriculum? = coroutineScope {
        // A curriculum passed in skips fetching and storing, so only the progress step runs.
        // Otherwise items are saved against the course when it is found in the database, or
        // converted in memory with their courseId set. updateLastSave runs only after a fetched
        // curriculum is built.
        val remoteCurriculum = curriculum
            ?: requester.curriculumWithLectures(
                fetchCurriculumItems(requester.requestPage(1).count, requester).let { items ->
                    // Stored with their assets, which the lecture screens read from the database.
                    courseModel.loadById(courseId)?.let { lectureModel.saveCurriculum(it, items, null) }
                        ?: items.map { it.courseId = courseId; it.toFullObject() }
                })
                .also { requester.updateLastSave() }
        // The returned pair is discarded; this step only has to finish before the curriculum is
        // emitted.
        loadProgressRemote(remoteCurriculum, courseId)
        // The collector is null when this is called directly rather than through loadCurriculum,
        // and then the curriculum is only returned.
        collector?.emit(remoteCurriculum)
        remoteCurriculum
    }

    suspend fun loadProgressRemote(curriculum: Curriculum?, courseId: Long): Pair<Curriculum, Lecture?>? = coroutineScope {
        // A null curriculum, a null course or an unsubscribed user all give null without any
        // request.
        if (curriculum?.course?.isUserSubscribed == true) {
            loadProgressRemote(this, curriculum, courseId)
        } else {
            null
        }
    }

    // Retries retryable failures with exponential backoff; fails with a NullPointerException once every attempt failed.
    suspend fun fetchCourseProgress(courseId: Long): CourseProgress = coroutineScope {
        // A maxRetries of 2 allows three attempts. Failures after the first and second attempts
        // wait 1000·2^0 = 1000 ms and 1000·2^1 = 2000 ms. The third failure leaves the loop
        // without waiting.
        val maxRetries = 2
        var failedAttempts = 0
        while (failedAttempts <= maxRetries) {
            try {
                // The start time lives in the shared tracer and is reset to -1 only after a
                // successful fetch.
                CourseCurriculumLoadTracer.progressFetchStartTime = System.currentTimeMillis()
                val progress = client.getCourseProgress(courseId)
                val duration = System.currentTimeMillis() - CourseCurriculumLoadTracer.progressFetchStartTime
                CourseCurriculumLoadTracer.putMetric("fetching_progress_duration", duration)
                CourseCurriculumLoadTracer.progressFetchStartTime = -1L
                CourseCurriculumLoadTracer.putMetric("total_progress_items", progress.numItems.toLong())
                return@coroutineScope progress
            } catch (error: Exception) {
                // Non-retryable errors propagate at once, with no backoff.
                if (!isRetryable(error)) throw error
                val backoff = 1000L * 2.0.pow(failedAttempts).toLong()
                failedAttempts++
                if (failedAttempts <= maxRetries) delay(backoff)
            }
        }
        null
    }!!

    private suspend fun fetchCurriculumItems(
        curriculumSize: Int,
        curriculumRequester: CurriculumRequester
    ): List<ApiLecture> = coroutineScope {
        val allResults = ArrayList<ApiLecture>(curriculumSize)
        // Pages hold 50 items each
        val pagesToFallback = ((curriculumSize - 1) / 50 + 1)
        val deferredRequests = MutableList(pagesToFallback) {
            // Indexes 0..n-1 plus an offset of 1 map to API pages 1..n, so page 1 is requested
            // again here.
            async(Dispatchers.IO) { fetchCurriculumPage(curriculumRequester, it, 1) }
        }
        // awaitAll keeps launch order, so items stay in page order. A page that used up its
        // retries comes back null, and the !! then throws and fails the whole load.
        deferredRequests.awaitAll().forEach { allResults.addAll(it!!.results) }
        allResults
    }

    // Retries retryable failures with exponential backoff; gives null once every attempt failed.
    private suspend fun fetchCurriculumPage(
        requester: CurriculumRequester,
        index: Int,
        pageOffset: Int
    ): CurriculumRequest20? {
        // This uses the same three-attempt, 1 s then 2 s schedule as fetchCourseProgress, and
        // non-retryable errors are rethrown immediately.
        val maxRetries = 2
        var failedAttempts = 0
        while (failedAttempts <= maxRetries) {
            try {
                return requester.requestPage(index + pageOffset)
            } catch (error: Exception) {
                if (!isRetryable(error)) throw error
                val backoff = 1000L * 2.0.pow(failedAttempts).toLong()
                failedAttempts++
                if (failedAttempts <= maxRetries) delay(backoff)
            }
        }
        return null
    }

    /**
     * Failures count as retryable when they are IO errors, directly or as the cause, or HTTP
     * errors whose code is in retryableStatusCodes.
     */
    private fun isRetryable(exception: Exception): Boolean =
        exception is IOException || exception.cause is IOException ||
                exception is UdemyHttpException && exception.code in retryableStatusCodes
}
