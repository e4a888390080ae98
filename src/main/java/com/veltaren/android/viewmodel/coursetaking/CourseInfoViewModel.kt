/*
 * Loads a course's curriculum in the background, fills the observable title, instructor subtitle
 * and downloaded flag, and decides whether to show the in-course chatbot entry point.
 * getCourseDetails launches work in a private IO scope whose supervisor job and handler log
 * failures instead of crashing. onLifecycleCreate subscribes to course-taking UI events so the
 * downloaded flag follows download results and offline deletions. onLifecycleDestroy cancels the
 * scope's running jobs. The injected lateinit fields must be set before either lifecycle callback
 * or getCourseDetails runs.
 */
package com.veltaren.android.viewmodel.coursetaking

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.veltaren.android.AppPreferences
import com.veltaren.android.analytics.CourseAnalytics
import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.AIAssistantEntryPointPresented
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.LearningAssistantUiRegion
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetaking.CourseInfoDataManager
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.CurriculumSelected
import com.veltaren.android.coursetaking.LectureDownloadState
import com.veltaren.android.coursetaking.LectureDownloadStateUpdate
import com.veltaren.android.coursetaking.LecturesIdsOfflineContentDeleted
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.coursetaking.curriculum.CurriculumViewModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.extensions.CourseExtensions
import com.veltaren.android.helper.Constants
import com.veltaren.eventtracking.EventTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class CourseInfoViewModel @Inject constructor(
    lectureUniqueId: LectureUniqueId,
    val appFlavor: AppFlavor,
    private val appPreferences: AppPreferences
) : RxViewModel<CourseInfoEvent>() {
    @Inject
    lateinit var courseTakingContext: CourseTakingContext

    @Inject
    lateinit var courseInfoDataManager: CourseInfoDataManager

    @Inject
    lateinit var curriculumViewModel: CurriculumViewModel

    @Inject
    lateinit var curriculumRequester: CurriculumRequester

    @Inject
    lateinit var courseTakingUiEvents: CourseTakingUiEvents

    @Inject
    lateinit var courseAnalytics: CourseAnalytics

    @Inject
    lateinit var lectureAnalytics: LectureAnalytics

    val downloaded = ObservableBoolean()
    val subtitle = ObservableField("")
    val title = ObservableField("")
    val chatbotVisible = ObservableBoolean(false)

    var course: Course? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so a later getCourseDetails
     * call can still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
        Timber.e(exception)
    })

    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)

        // The observer is bound to lifecycleOwner, so it stops receiving events once that owner is
        // destroyed.
        courseTakingUiEvents.events.observe(lifecycleOwner, Observer { event ->
            when (event) {
                is CurriculumSelected -> {
                }
                is LectureDownloadStateUpdate -> {
                    when (event.state) {
                        LectureDownloadState.FAILURE -> downloaded.set(false)
                        LectureDownloadState.SUCCESS -> {
                            // On success the flag is re-derived from the whole curriculum rather
                            // than set to true; if no curriculum is loaded yet, the flag is left
                            // unchanged.
                            courseTakingContext.curriculum.value?.let { downloaded.set(it.isDownloaded()) }
                        }
                        // Downloads that are in progress or cancelled leave the flag as it is.
                        LectureDownloadState.IN_PROGRESS -> {

                        }
                        LectureDownloadState.CANCELED -> {

                        }
                    }
                }
                is LecturesIdsOfflineContentDeleted -> downloaded.set(false)
            }
        })
    }

    fun getCourseDetails() {
        scope.launch {
            // A null curriculum skips every update, so the observables keep their defaults.
            courseInfoDataManager.getCurriculum()?.let { curriculum ->
                course = curriculum.course
                course?.let { course ->
                    title.set(course.title)
                    subtitle.set(CourseExtensions.getInstructorNames(context, course))
                    courseAnalytics.trackEventWithParams("View course dashboard", Constants.lecturesEventCategory, "Course Id" to course.id)
                    // The category id is turned into a string so it can be matched against the
                    // same experiment list used for languages.
                    val categories = course.categoryId.toString()
                    // A missing locale becomes an empty string, whose first two characters are
                    // also empty.
                    val courseLanguage = course.locale ?: ""
                    val genAIPolicyOptedIn: Boolean = course.isGenAIPolicyOptedIn ?: false
                    val isAIExpFlagEnabled: Boolean = appPreferences.isOrgAIOptInFlagEnabled()
                    // The in-course chatbot needs a UFB build, AI opt-in for course and organization,
                    // and the course's category and language listed in the experiment configuration
                    if (appFlavor.isUfbBuild() && genAIPolicyOptedIn && isAIExpFlagEnabled) {
                        // All four experiment conditions must hold. For example, a course with
                        // categoryId 288 and locale "en_US" needs both "288" and "en" in the
                        // configured list, and both chatbot flags must be on.
                        val chatbotEnabledValue = Experiments.currentAndroidSet().enableChatbot && Experiments.currentAndroidSet().enableChatbotInCourse && Experiments.currentAndroidSet().enableChatbotCourseLanguagesCategories.contains(categories) && Experiments.currentAndroidSet().enableChatbotCourseLanguagesCategories.contains(courseLanguage.take(2))
                        if (chatbotEnabledValue) {
                            // Visibility is only ever switched on here; if any check fails, it
                            // keeps its initial false.
                            chatbotVisible.set(true)
                            // The entry-point event is tracked on each load that shows the
                            // chatbot.
                            EventTracker.track(AIAssistantEntryPointPresented.create("IN_COURSE_CHAT".lowercase(), LearningAssistantUiRegion.CTPBanner.wireValue))
                        }
                    }
                }
                // The downloaded state is set even when the curriculum has no course.
                downloaded.set(curriculum.isDownloaded())
            }
        }
    }

    override fun onLifecycleDestroy(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleDestroy(lifecycleOwner)
        // cancelChildren stops the running jobs but leaves the scope itself active, so later
        // launches in it still work.
        scope.coroutineContext.cancelChildren()
    }

    companion object {
        private const val defaultIndex = 0
    }
}
