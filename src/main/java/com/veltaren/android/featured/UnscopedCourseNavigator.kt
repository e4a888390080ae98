/*
 * Opens the course landing page and the course taking screen after loading the course off the main
 * thread, then starting the right activity or dialog on the main thread. openClp picks a
 * landing-page course id, and falls back to a generic course opener when the course is not stored
 * locally. openCourseTaking decides from the network state and downloaded lectures whether the
 * course can be opened. It also handles unknown and disabled courses, logs the entry source and
 * chooses between the two course taking screens by experiment. Both methods launch into one shared
 * scope that is never cancelled here.
 */
package com.veltaren.android.featured

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.activity.clp.ClpActivity
import com.veltaren.android.analytics.CourseAnalytics
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadRemoveEvent
import com.veltaren.android.analytics.eventtracking.events.DownloadsUiRegion
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.data.model.isValidId
import com.veltaren.android.course.CourseForwardingActivity
import com.veltaren.android.coursetaking.CourseTakingActivity
import com.veltaren.android.coursetakingnew.NewCourseTakingActivity
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getLecturesSync
import com.veltaren.android.data.extensions.isDownloaded
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.util.UserSource
import com.veltaren.android.downloads.DownloadManagerCoordinator
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.dynamic.experiments.NewCourseTakingExperiment
import com.veltaren.android.helper.NavigationHelper
import com.veltaren.android.navigation.Navigation
import com.veltaren.android.navigation.routes.navigateToSupport
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import timber.log.Timber
import javax.inject.Inject

/**
 * Opens the course landing and course taking screens from a coroutine scope owned by this navigator.
 */
class UnscopedCourseNavigator @Inject constructor(
    private val courseModel: CourseModel,
    private val courseAnalytics: CourseAnalytics,
    private val lectureModel: LectureModel,
    private val downloadManager: DownloadManagerCoordinator,
    private val userSource: UserSource,
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls, and
     * Dispatchers.Main lets activities and dialogs start directly after the IO switch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Holds only the latest openClp launch; openCourseTaking launches are not tracked, so they can
     * overlap.
     */
    private var activeJob: Job? = null

    fun openClp(
        activity: Activity,
        courseId: Long,
        trackingId: String?,
        location: Location?,
        requestCode: Int = 0,
        buyNow: Boolean = false,
    ) {
        // Cancelling the previous load means repeated calls navigate once, for the newest course
        // id.
        activeJob?.cancel()
        activeJob = scope.launch {
            val course = withContext(Dispatchers.IO) { courseModel.loadById(courseId) }
            // Checks for cancellation after the load, so a superseded job stops before starting a
            // screen.
            yield()
            course?.let { c ->
                val courseIdToUse = if (isValidId(c.alternateRedirectCourseId)) c.alternateRedirectCourseId else c.id
                // A requestCode of 0, the default, means the caller expects no result.
                if (requestCode != 0) {
                    ClpActivity.startForResult(activity, courseIdToUse, trackingId, requestCode, buyNow)
                } else {
                    ClpActivity.start(activity, courseIdToUse, trackingId, buyNow)
                }
            } ?: NavigationHelper.openCourse(activity, courseId)
        }
    }

    fun openCourseTaking(
        activity: FragmentActivity,
        courseId: Long,
        source: Source,
        lectureId: LectureUniqueId,
    ) {
        scope.launch {
            // The course load and the downloaded-lecture check both run off the main thread in one
            // block.
            val (course, isThereDownloadableContent) = withContext(Dispatchers.IO) {
                val course = courseModel.loadById(courseId)
                // When offline, a null course or a course with no downloaded lecture gives false.
                val isThereDownloadableContent = if (NetworkStatus.isConnected()) {
                    // online: course taking can be opened
                    true
                } else {
                    // offline: only open it if at least one lecture is downloaded
                    course?.getLecturesSync()?.any { it.isDownloaded } ?: false
                }
                course to isThereDownloadableContent
            }
            yield()
            // A course that is not stored locally goes to the forwarding screen, which is asked to
            // prefer course taking.
            if (course == null) {
                val intent = CourseForwardingActivity.createCourseIntent(activity, courseId, preferCourseTaking = true)
                activity.startActivity(intent)
                return@launch
            }
            // This only logs the error; an unsubscribed course still continues to be opened below.
            if (!course.isUserSubscribed) {
                Timber.e(IllegalStateException("Method is only intended for subscribed courses!"))
            }

            // The disabled case is handled only for a BaseActivity; any other activity goes on to
            // the normal open path.
            if (course.isCourseTakingDisabled == true && activity is BaseActivity) {
                // Cancels downloads for every lecture of the course and records a download removal
                // event before the dialog is shown.
                withContext(Dispatchers.IO) {
                    val lectures = lectureModel.loadByCourseId(courseId)
                    downloadManager.cancelLectures(lectures.map { it.compositeId })
                    EventTracker.track(
                        CourseTakingDownloadRemoveEvent.create(
                            header = CourseTakingHeader(courseId),
                            curriculum = null,
                            uiRegion = DownloadsUiRegion.TabAreaCurriculumDownload.value,
                        ),
                    )
                }

                MaterialDialog(activity as AppCompatActivity).show {
                    message(R.string.banned_course_message)
                    positiveButton(R.string.contact_support) {
                        // Support opens tagged with this course's id.
                        Navigation.navigateToSupport(
                            context = activity as AppCompatActivity,
                            isUserZendeskEnabled = true,
                            attributeTagId = course.id,
                        )
                    }
                    negativeButton(R.string.cancel)
                }
                return@launch
            }
            if (isThereDownloadableContent) {
                // Sources other than MyCourses and Featured are not logged, but the course still
                // opens.
                when {
                    source == Source.MyCourses -> {
                        courseAnalytics.trackEventWithLabel("Open my course from My Courses", course.title)
                    }
                    source == Source.Featured -> {
                        courseAnalytics.trackEventWithLabel(
                            "Open my course from Featured page",
                            course.title,
                        )
                    }
                }
                if (NewCourseTakingExperiment.isEnabled()) {
                    // Only the exact value "newExperiment" selects the new variant.
                    val isNewExperiment = Experiments.currentAndroidSet().ctxRefreshExperiment == "newExperiment"
                    NewCourseTakingActivity.startActivity(course.id, activity, source.trackingId, isNewExperiment)
                } else {
                    CourseTakingActivity.start(activity, source.trackingId, course, lectureId)
                }
            } else {
                // Reached only when offline with no downloaded lecture, so the user is told there
                // is no offline content.
                MaterialDialog(activity).show {
                    title(R.string.information)
                    message(R.string.no_offline_content_available_course)
                    positiveButton(R.string.ok)
                }
            }
        }
    }
}
