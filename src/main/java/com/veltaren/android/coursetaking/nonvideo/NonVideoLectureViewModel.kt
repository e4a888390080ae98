/*
 * View model for a lecture that is not a video: it loads the lecture off the main thread, takes
 * its title and asks the synced curriculum whether anything follows it. That answer fills
 * hasNextItem, and the whole model is then rebound. It also listens to shared course-taking UI
 * events while its owner lives, re-notifying one binding property on a full-screen click. On stop
 * it posts a completion event for any loaded lecture that is not a free preview.
 */
package com.veltaren.android.coursetaking.nonvideo

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.veltaren.android.analytics.CourseAnalytics
import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.FullScreenClick
import com.veltaren.android.coursetaking.LectureCompleted
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.coursetaking.lecture.AbstractLectureViewModel
import com.veltaren.android.coursetaking.lecture.LectureViewModelHelper
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.isFreePreview
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.util.ScreenUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class NonVideoLectureViewModel @Inject constructor(
    courseId: Long,
    lectureId: LectureUniqueId,
    helper: LectureViewModelHelper,
    lectureModel: LectureModel,
    courseModel: CourseModel,
    private val courseTakingContext: CourseTakingContext,
    private val lectureAnalytics: LectureAnalytics,
    private val courseAnalytics: CourseAnalytics,
    val handleLectureOpen: LectureOpenHandler,
    val curriculumRequester: CurriculumRequester,
    val courseTakingUiEvents: CourseTakingUiEvents,
) : AbstractLectureViewModel(
    courseId,
    lectureId,
    helper
) {

    /**
     * Stays null until fetchLecture finds a loaded lecture.
     */
    var title: String? = null
    /**
     * Starts false and only becomes true once a next curriculum item is found.
     */
    val hasNextItem: ObservableBoolean = ObservableBoolean()
    /**
     * Initial value mirrors whether screen orientation is locked when the model is built.
     */
    val fullScreenVisible: ObservableBoolean = ObservableBoolean(ScreenUtils.orientationLocked)

    override val isNotesEnabled: Boolean
        get() = false

    /**
     * If loadLecture leaves no lecture, nothing is set and no rebind happens. The next-item lookup
     * depends on current connectivity, and a null curriculum gives false.
     */
    private suspend fun fetchLecture()  {
        lectureHelper.loadLecture()
        lectureHelper.lecture?.let {
            title = it.title
            it.objectIndex
            val api = curriculumRequester.curriculumContext()
            val curriculum = courseTakingContext.awaitCurriculumSync(api)
            val nextItem = curriculum?.findNextItem(it.id, NetworkStatus.isConnected())
            hasNextItem.set(nextItem != null)
            notifyNavigationChanged()
        }
    }

    // Rebinds the whole view model, so bindings read hasNextItem again.
    private fun notifyNavigationChanged() = notifyChange()

    override fun onLifecycleCreate(owner: LifecycleOwner) {
        super.onLifecycleCreate(owner)
        // Only FullScreenClick is handled; every other event type is ignored.
        courseTakingUiEvents.events.observe(owner, Observer { event ->
            when (event) {
                is FullScreenClick -> {
                    // data-binding property id
                    notifyPropertyChanged(190)
                }
            }
        })
    }

    override fun onLifecycleStop(owner: LifecycleOwner) {
        super.onLifecycleStop(owner)
        lectureHelper.lecture?.let { lecture ->
            if (!lecture.isFreePreview()) {
                // postValue allows posting from a non-main thread; observers receive it later on
                // the main thread.
                courseTakingUiEvents.events.postValue(LectureCompleted(lecture, lectureAnalytics))
            }
        }
    }

    override fun runLoad(onLoaded: (() -> Unit)?, onError: () -> Any) {
        launch {
            withContext(Dispatchers.IO) {
                // Cancellation is rethrown so coroutine cancellation still propagates. Any other
                // failure is only logged, leaving title and hasNextItem as they were.
                try { fetchLecture() } catch (e: Exception) { if (e is CancellationException) throw e else Timber.e(e) }
            }
        }
    }
}
