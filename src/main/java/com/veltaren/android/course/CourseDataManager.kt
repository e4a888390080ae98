/*
 * Keeps locally stored course and lecture data in step with the remote API and works out course
 * progress. checkIfCourseTakingDisabled fetches access info with retries and saves it before
 * reading the subscription and taking-disabled flags. refreshLectureAsset reloads a stored lecture
 * from the API and, when asked, pulls its supplementary assets through refreshSupplementaryAssets
 * before saving it again. updateLocalCourseProgress uses only local data: it counts completed
 * lectures, stores a percentage and may send a completion analytics event.
 */
package com.veltaren.android.course

import android.content.Context
import com.veltaren.android.analytics.BrazeAnalytics
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.coroutine.retryableStatusCodes
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.extensions.ratio
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.dao.UserModel
import com.veltaren.android.data.dao.updateSentCompletedLectureCount
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.user.UserManager
import com.veltaren.android.util.UdemyRuntimeException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber
import java.io.IOException
import kotlin.math.pow
import javax.inject.Inject

class CourseDataManager @Inject constructor(
    context: Context,
    courseModel: CourseModel,
    lectureModel: LectureModel,
    assetModel: AssetModel,
    client: UdemyAPI20Client,
    userManager: UserManager,
    userModel: UserModel
) : DataManager() {

    /**
     * Constructor arguments are republished as public properties, which lets FetchCourseHandler
     * reach courseModel through this manager.
     */
    val context = context
    val courseModel = courseModel
    val lectureModel = lectureModel
    val assetModel = assetModel
    val apiClient = client
    val userModel = userModel
    val userManager = userManager

    companion object {
        @JvmField
        val defaultFlag = 0

    }

    /**
     * Returns false on any failure, because the outer catch logs and swallows every Throwable
     * other than cancellation, which is rethrown.
     */
    suspend fun checkIfCourseTakingDisabled(courseId: Long) =
        try {
            // Fetch the course, retrying twice with exponential backoff on network or retryable HTTP errors
            var apiCourse: ApiCourse? = null
            val times = 2
            val initialDelay = 1000
            var attempt = 0
            // With times = 2 the call runs at most three times: failures on attempts 0 and 1 wait
            // 1000 ms and 2000 ms, and a failure on attempt 2 is rethrown to the outer catch.
            while (attempt <= times) {
                try {
                    apiCourse = apiClient.getCourseAccessInfo(courseId)
                    break
                } catch (e: Exception) {
                    // Errors that are neither I/O failures nor an HTTP status in
                    // retryableStatusCodes are rethrown at once, without waiting.
                    val retryable = e is IOException || e.cause is IOException ||
                        (e is UdemyHttpException && e.code in retryableStatusCodes)
                    if (!retryable) {
                        throw e
                    }
                    val backoff = initialDelay.toLong() * 2.0.pow(attempt).toLong()
                    if (attempt == times) {
                        throw e
                    }
                    attempt++
                    if (attempt <= times) {
                        delay(backoff)
                    }
                }
            }
            // The loop ends only through break after a successful call or by throwing, so the
            // fetched course is stored locally before its flags are read.
            val course = courseModel.saveCourse(apiCourse!!)

            // A null taking-disabled flag counts as not disabled.
            course.isUserSubscribed && course.isCourseTakingDisabled == true
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Throwable) {
            Timber.e(e)
            false
        }

    suspend fun refreshLectureAsset(
        id: LectureCompositeId, refreshAssets: Boolean
    ): Lecture? {
        // Only lectures already stored locally and marked as lectures are refreshed; anything else
        // returns null without a network call.
        var lecture: Lecture? = lectureModel.loadByCompositeId(id)
        if (lecture == null || !lecture.isLecture) {
            return null
        }
        try {
            val remoteLecture =
                apiClient.getLecture(id.courseId, id.lectureId.lectureId, false)
            lecture = lectureModel.saveSync(remoteLecture!!)
        } catch (exception: UdemyRuntimeException) {
            Timber.e(exception, "error with getSubscribedCourseLecture( $id, Boolean)")
            lecture = null
        }

        if (lecture == null) {
            return null
        }
        // refreshSupplementaryAssets queries by lecture.courseId, so the course id from the
        // composite id is set on the saved lecture first.
        lecture.courseId = id.courseId
        if (refreshAssets) {
            refreshSupplementaryAssets(lecture)
        }
        return lectureModel.saveWithValidation(lecture)
    }

    suspend fun refreshSupplementaryAssets(lecture: Lecture) {
        // Lectures that report no supplementary assets skip the request entirely.
        if (lecture.numSupplementaryAssets > 0) {
            try {
                val response = apiClient.getSupplementaryAssets(lecture.courseId, lecture.id)
                if (response?.results != null) {
                    val results = response.results!!
                    for (asset in results) {
                        // Each asset is linked to the owning lecture's composite id before
                        // conversion.
                        asset.resourceLectureCompositeId = lecture.compositeId
                    }
                    assetModel.convertAssets(results)
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }

        }
    }

    suspend fun updateLocalCourseProgress(
        courseId: Long,
    ): Boolean {
        var progressCompleted = false
        // Returns false without touching progress when the course is not stored locally.
        val course = courseModel.loadById(courseId) ?: return false
        val newCompLectureCount =
            lectureModel.countLecturesByStatus(courseId, ProgressStatus.COMPLETED.value)
                .toInt()
        val percent = (newCompLectureCount.ratio(
            course.numOfPublishedCurriculumObjects
        ) * 100).toInt()
        var validatedProgress = percent
        // toInt truncates, so a course with at least one completed lecture whose share falls below
        // 1% is stored as 1% instead of 0.
        if (percent == 0 && newCompLectureCount > 0) {
            validatedProgress = 1
        }
        val courseFlag = courseModel.courseDao.getSentCompletedLectureCount(courseId)
            .toInt()
        // The completion event is allowed when the stored sent count is -1 or still below the
        // number of published curriculum objects.
        val metadataPresent =
            (courseFlag == -1
                    || courseFlag < course.numOfPublishedCurriculumObjects)
        var isCourseCompleted = validatedProgress == 100
        // The event fires only when the stored progress differs from the new value and the new
        // value is exactly 100, so repeated calls at 100% do not resend it.
        if (course.progress != validatedProgress && isCourseCompleted && metadataPresent) {
            BrazeAnalytics.send(
                courseId,
                "Completed a course"
            )
            // Remember the completed lecture count at which the completion event was sent
            courseModel.updateSentCompletedLectureCount(
                courseId,
                newCompLectureCount
            )
            progressCompleted = true
        }
        // Progress is written on every call; the return value reports only whether the completion
        // event was sent.
        courseModel.updateProgress(courseId, validatedProgress)
        return progressCompleted
    }

}
