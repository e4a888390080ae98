/*
 * Holds the state behind a lecture error screen: the message and action text set by the screen, a
 * landscape flag, and the lecture fetched in runLoad. runLoad fetches the lecture on the IO
 * dispatcher, keeps it, and emits UpdateCourseImage with its course, which the error fragment
 * turns into a course image. hasNextLecture depends on that kept lecture, so it answers false
 * until a load has succeeded. Subclasses supply buttonClick, and full-screen clicks from the
 * course-taking UI events refresh the landscape flag.
 */
package com.veltaren.android.coursetaking.lecture.errorstate

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.FullScreenClick
import com.veltaren.android.coursetaking.lecture.AbstractLectureViewModel
import com.veltaren.android.coursetaking.lecture.LectureViewModelHelper
import com.veltaren.android.coursetaking.lecture.UpdateCourseImage
import com.veltaren.android.coursetaking.lecture.VideoLectureDataManager
import com.veltaren.android.dao.model.Direction
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getCourseSync
import com.veltaren.android.data.extensions.isAvailableOffline
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException

abstract class AbstractErrorStateViewModel(
    courseId: Long,
    lectureId: LectureUniqueId,
    lectureViewModelHelper: LectureViewModelHelper,
    protected val dataManager: VideoLectureDataManager,
    protected val lectureModel: LectureModel,
    protected val courseTakingContext: CourseTakingContext,
    val courseTakingUiEvents: CourseTakingUiEvents
) : AbstractLectureViewModel(courseId, lectureId, lectureViewModelHelper) {

    /**
     * errorMessage and actionText are plain fields, so bound views see a change only after
     * notifyPropertyChanged is called for them.
     */
    var errorMessage: String? = null
    var actionText: String? = null
    private var lecture: Lecture? = null
    /**
     * Seeded from the device orientation when the view model is created.
     */
    val isLandscape = ObservableBoolean(Device.isLandscape())

    abstract fun buttonClick()

    fun hasNextLecture(): Boolean {
        val curriculum = courseTakingContext.curriculum.value
        // True only when a lecture is loaded, the curriculum has a value, and the next media item
        // forward has a lecture available offline; any missing piece falls to false through the
        // elvis.
        return (lecture != null && curriculum != null
            && curriculum.findNextMediaItem(lecture!!.id, Direction.FORWARD)?.lecture?.isAvailableOffline()
            ?: false)
    }

    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)
        // The observer is bound to lifecycleOwner; events other than FullScreenClick are ignored.
        courseTakingUiEvents.events.observe(lifecycleOwner, { event ->
            when (event) {
                is FullScreenClick -> onFullScreenClick()
                else -> {
                }
            }
        })
    }

    /**
     * Full screen turns the device's orientation, so the layout reads it again.
     */
    private fun onFullScreenClick() {
        isLandscape.set(Device.isLandscape())
    }

    override fun runLoad(onSuccess: (() -> Unit)?, onFailure: () -> Any) {
        launch {
            withContext(Dispatchers.IO) {
                try {
                    // A null fetch stores and emits nothing, keeping any earlier lecture.
                    dataManager.fetchLecture()?.let { lecture ->
                        this@AbstractErrorStateViewModel.lecture = lecture
                        emit(UpdateCourseImage(lecture.getCourseSync()))
                    }
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    // Any other failure is only logged, leaving lecture and the course image
                    // unchanged.
                    Timber.e(ex)
                }
            }
        }
    }

}
