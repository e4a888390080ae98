package com.veltaren.android.courserating

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.core.util.Clock
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.player.exoplayer.VideoControllerView
import com.veltaren.android.user.UserManager
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class CourseRatingDataManager @Inject constructor(
    context: Context,
    private val apiClient: UdemyAPI20Client,
    private val userManager: UserManager,
    private val courseModel: CourseModel,
    private val courseRatingFragmentHelper: CourseRatingFragmentHelper,
) : DataManager() {

    /**
     * SupervisorJob keeps one failed launch from cancelling later ones, and the handler logs the
     * error instead of crashing, so a failing course or review lookup ends that call with no
     * sheet.
     */
    private val ioScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
    )
    private val mainScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
    )

    /**
     * Returns at once; all checks run on the IO dispatcher. A course missing from courseModel
     * shows nothing.
     */
    fun displayCourseRating(activity: FragmentActivity?, courseId: Long, videoControllerView: VideoControllerView?) {
        ioScope.launch {
            val course = courseModel.loadCachedCourse(courseId)
            if (course != null) {
                // The user will see the rating bottom sheet if:
                // 1. Consumer subs variable is true OR the course is paid.
                // 2. The user is on the Udemy Package and the device is portrait.
                // 3. The user last saw the bottom sheet more than 24 hours ago OR the user has completed the course.
                if (Variables.currentAssignments.consumerSubsEnabled || !course.isFree()) {
                    // abs makes a stored time more than a day ahead of Clock.now pass too.
                    // Example: last shown 10:00, now 09:00 next day is 23 hours, so nothing shows
                    // unless the curriculum is completed.
                    val shouldDisplayCourseRating =
                        // Only ask udemy package users.
                        courseRatingFragmentHelper.appFlavor.isUdemyPackage() && Device.isPortrait()
                                && (
                                abs(
                                    courseRatingFragmentHelper.securePreferences
                                        .getLong("course_rating_24_hour_interval") - Clock.now()
                                ) > TimeUnit.DAYS.toMillis(1) // Only ask 24 hrs after last asking user for review
                                        || courseRatingFragmentHelper.courseTakingContext.curriculum.value?.isCompleted()
                                == true // or course complete
                                )
                    if (shouldDisplayCourseRating) {
                        // The network lookup runs only after the cheap local checks pass, and asks
                        // for this user's review of this course.
                        val response =
                            apiClient.getCourseReview(courseId, userManager.user.id)

                        // 4. The user has not rated this course yet.
                        if (response.results.isEmpty()) {
                            // An empty result means no review yet. A null activity skips only the
                            // sheet; the player prompt can still show.
                            activity?.let {
                                mainScope.launch {
                                    if (!it.supportFragmentManager.isStateSaved) {
                                        CourseRatingBottomSheetFragment.newInstance(course.id).apply {
                                            show(
                                                it.supportFragmentManager,
                                                "tag_course_rating_bottom_sheet_fragment"
                                            )
                                        }
                                    }
                                }
                            }
                            videoControllerView?.let {
                                // Switches to the main dispatcher because the prompt works on the
                                // player view.
                                mainScope.launch { showCourseRatingPrompt(it) }
                            }
                        }
                    }
                }
            }
        }
    }

    /** The sheet takes the screen, so a playing lecture is paused under it. */
    private fun showCourseRatingPrompt(videoControllerView: VideoControllerView) {
        if (videoControllerView.mediaManager?.isPlaying() == true) {
            videoControllerView.togglePlayback()
        }
    }

    companion object {
        const val defaultValue = 0
    }

}
