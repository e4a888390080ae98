/*
 * Loads a course for a learning path, enrolls the user in it through the B2B client, and reports
 * the outcome once to a callback on the main dispatcher. The course comes from the local cache or,
 * if it is not cached, from the API, after which it is saved. Enrollment runs with retries. On
 * success, a course the user is not yet subscribed to is marked enrolled locally, an access worker
 * is queued and a non-anonymous user's subscribed count rises by one. Failures are mapped:
 * instructors pass, a 403 queues unenrollment and wraps the error, and offline access to an
 * already subscribed course passes.
 */
package com.veltaren.android.learningpath.courseportion

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.coroutine.retryingRequest
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.extensions.toInstant
import com.veltaren.android.core.util.Clock
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.UserModel
import com.veltaren.android.data.extensions.getInstructors
import com.veltaren.android.job.JobExecuter
import com.veltaren.android.user.UserManager
import com.veltaren.android.worker.CourseAccessedWorker
import com.veltaren.android.worker.UnenrollCourseWorker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoursePortionDataManager @Inject constructor(
    private val courseModel: CourseModel,
    private val userManager: UserManager,
    private val userModel: UserModel,
    private val client: UdemyAPI20Client,
    private val b2bClient: B2BApiClient,
    jobExecuter: JobExecuter,
) {
    suspend fun loadCourse(courseId: Long, learningPathId: Long, block: (error: Throwable?) -> Unit) {
        var course = courseModel.loadCachedCourse(courseId)

        if (course == null) {
            // Not cached yet: fetch it from the API and store it locally
            val result = runCatching {
                // The !! turns a null API response into an exception, which runCatching catches so
                // it is reported to the callback like any other fetch failure.
                courseModel.saveCourse(retryingRequest { client.getCourse(courseId) }!!)
            }
            result.onSuccess { course = it }
            if (result.isFailure) {
                withContext(Dispatchers.Main) { block(result.exceptionOrNull()) }
                // Returning here means no enrollment is attempted when the course could not be
                // loaded.
                return
            }
        }

        val result = runCatching {
            val response = retryingRequest {
                b2bClient.enrollInLearningPathCourse(LearningPathCourseEnrollment(courseId, learningPathId))
            }

            // Copied to a local val so the smart cast works, since the var course is captured and
            // changed by a lambda.
            val enrolledCourse = course
            // An already subscribed course skips the local updates, so the subscribed count is not
            // raised twice.
            if (enrolledCourse != null && !enrolledCourse.isUserSubscribed) {
                courseModel.markEnrolled(enrolledCourse, Clock.now().toInstant())

                CourseAccessedWorker.buildThenEnqueue(courseId)

                val user = userManager.user
                if (!user.isAnonymous) {
                    // For example, a user with 3 subscribed courses is saved with 4.
                    userModel.updateNumSubscribedCourses(user.id, user.numSubscribedCourses + 1)
                }
            }
            response
        }

        // If the user is an instructor of the course, a failed enrollment is ignored
        val isUserInstructor = course?.getInstructors()?.map { it.id }?.contains(userManager.user.id) ?: false
        if (result.isSuccess || isUserInstructor) {
            withContext(Dispatchers.Main) { block(null) }
        } else {
            withContext(Dispatchers.Main) {
                val error = result.exceptionOrNull()
                // Only a 403 response counts as the course missing from the catalogue; any other
                // code or non-HTTP error falls through.
                if ((error as? UdemyHttpException)?.code == 403) {
                    // The course is not part of the user's learning path, so it gets unenrolled
                    UnenrollCourseWorker.enqueueUnenrollment(courseId)

                    block(LearningPathCourseNotInCatalogue(error))
                } else if (course?.isUserSubscribed == true && !NetworkStatus.isConnected()) {
                    // Offline, but the course is already subscribed locally and can be opened
                    block(null)
                } else {
                    block(error)
                }
            }
        }
    }

    companion object
}
