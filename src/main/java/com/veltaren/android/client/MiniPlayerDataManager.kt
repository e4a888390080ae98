/*
 * Fetches the last accessed curriculum item from the API on the IO dispatcher, retrying transient
 * failures with exponential backoff, then saves its course and lecture locally and starts course
 * taking for that lecture. The result reaches callers as an RxJava Maybe built from a coroutine.
 * When no lecture is available, the Maybe fails with NoLectureFoundException instead of completing
 * empty.
 */
package com.veltaren.android.client

import com.veltaren.android.core.coroutine.retryableStatusCodes
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.coursetaking.CourseTakingCoordinator
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.dao.model.ContinueLectureRequest
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.Lecture
import io.reactivex.Maybe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.rxMaybe
import timber.log.Timber
import java.io.IOException
import kotlin.math.pow
import javax.inject.Inject

/**
 * Loads the most recently watched lecture for the mini player.
 */
class MiniPlayerDataManager @Inject constructor(
    private val courseModel: CourseModel,
    private val lectureModel: LectureModel,
    private val client: UdemyAPI20.UdemyAPI20Client,
    private val courseTakingCoordinator: CourseTakingCoordinator,
    private val curriculumRequesterBuilder: CurriculumRequester.Builder
) {
    fun getLastWatchedLecture(): Maybe<Lecture> {
        return rxMaybe(Dispatchers.IO) {
            // With maxRetries 2 the API is called at most three times: after a first failure it
            // waits 1000 ms, after a second 2000 ms, and a third failure ends the loop.
            val maxRetries = 2
            val initialDelayMs = 1000L
            // Retries transient failures; gives up with no result once the retries are used up
            val continueLectureRequest = runCatching {
                var request: ContinueLectureRequest? = null
                var attempt = 0
                do {
                    try {
                        request = client.lastAccessedCurriculumItem
                        break
                    } catch (e: Exception) {
                        // IO errors, whether thrown directly or as the cause, and HTTP errors
                        // whose code is in retryableStatusCodes are retried; any other exception
                        // is rethrown, logged by onFailure and delivered as the Maybe's error.
                        val isRetriable =
                            e is IOException ||
                                e.cause is IOException ||
                                (
                                    e is UdemyHttpException &&
                                        e.code in retryableStatusCodes
                                    )
                        if (!isRetriable) {
                            throw e
                        }
                        if (attempt < maxRetries) {
                            delay(initialDelayMs * 2.0.pow(attempt).toLong())
                            attempt++
                        } else {
                            // Leaving here keeps request null, which later turns into
                            // NoLectureFoundException.
                            break
                        }
                    }
                } while (true)
                request
            }.onFailure { Timber.e(it) }.getOrThrow()

            // Only the first result is used; a null request, null results or an empty list all
            // fall through to the exception below.
            return@rxMaybe continueLectureRequest?.results?.firstOrNull()?.let { continueLecture ->
                continueLecture.apiCourse?.let { courseModel.saveCourse(it) }
                val lecture = lectureModel.saveApiLecture(continueLecture)

                // The coordinator receives ids taken from the saved lecture, so it starts only
                // after saveApiLecture has returned.
                curriculumRequesterBuilder.build(lecture.courseId).let { curriculumRequester ->
                    courseTakingCoordinator.start(
                        lecture.courseId,
                        lecture.uniqueId,
                        curriculumRequester
                    )
                }

                lecture
            } ?: run {
                throw NoLectureFoundException()
            }
        }
    }

    class NoLectureFoundException : Exception()
}
