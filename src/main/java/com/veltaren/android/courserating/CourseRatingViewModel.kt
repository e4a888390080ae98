/*
 * Holds the answers of a course rating form and sends them as one review request on an IO
 * coroutine. sendCourseReview reads rating, reviewText, mobileWatch, selectedIds and courseId when
 * the request body is built, so they must be set before the call. When the request finishes,
 * submittingState becomes true whether it succeeded or failed; on success a CourseReviewed event
 * is tracked first.
 */
package com.veltaren.android.courserating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventsV2.course.CourseReviewed
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.coursetaking.CourseTakingContext
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class CourseRatingViewModel(
    private val courseTakingContext: CourseTakingContext,
    private val apiClient: UdemyAPI20Client,
) : ViewModel() {
    var rating = 0f

    var reviewText: String? = null

    var mobileWatch: CourseMobileWatch = CourseMobileWatch.UNSELECTED

    // Defaults to false as all view models instances are new until the user begins submitting.
    private val _submittingState = MutableLiveData(false)
    val submittingState: LiveData<Boolean> = _submittingState

    val selectedIds = ArrayList<Int>()

    /**
     * Sent unchanged in the request and the tracked event, so it must be assigned before
     * sendCourseReview.
     */
    var courseId: Long = -1L

    /** Share of the curriculum's lectures that are completed, 0 to 100. */
    val completionPercentage: Int
        get() {
            val curriculum = courseTakingContext.curriculum.value ?: return 0
            val lectures = curriculum.lectures.filter { !it.isChapter }
            // An empty lecture list returns 0, which avoids dividing by zero. Integer division
            // truncates: 1 of 3 completed lectures gives 100 / 3 = 33.
            return if (lectures.isEmpty()) 0
            else lectures.count { curriculum.findItem(it.uniqueId)?.isCompleted == true } * 100 / lectures.size
        }

    private val ioScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
    )

    fun sendCourseReview() {
        ioScope.launch {
            try {
                apiClient.postCourseReview(
                    courseId, CourseRatingBodies(
                        rating = rating,
                        location = if (courseTakingContext.curriculum.value?.isCompleted() == true) {
                            LocationState.CreateAtEnd.value
                        } else {
                            LocationState.Create.value
                        },
                        content = reviewText,
                        isMobileFriendly = mobileWatch.value,
                        mobileQuestionnaire = selectedIds.toString()
                    )
                )
                trackReview(this@CourseRatingViewModel)
                // postValue is used because this runs on an IO thread, not the main thread.
                _submittingState.postValue(true)
            } catch (e: java.lang.Exception) {
                Timber.e(e)
                // Submission is reported as finished even when the request fails
                _submittingState.postValue(true)
            }
        }
    }

    companion object {
        fun trackReview(viewModel: CourseRatingViewModel) {
            val rating = viewModel.rating
            // Locale.US keeps a dot as the decimal separator, so a rating of 4f is sent as "4.0".
            // A null or empty review counts as no text.
            CourseReviewed(Course(viewModel.courseId), String.format(Locale.US, "%.1f", rating), viewModel.reviewText?.isNotEmpty() ?: false).track()
        }
    }
}
