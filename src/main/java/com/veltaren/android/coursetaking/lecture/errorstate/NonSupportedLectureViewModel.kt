/*
 * Turns the action on the unsupported-lecture screen into completing that lecture. The click loads
 * the lecture record away from the main thread. It then publishes a LectureCompleted event,
 * carrying LectureAnalytics, through the shared course-taking UI events.
 */
package com.veltaren.android.coursetaking.lecture.errorstate

import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.LectureCompleted
import com.veltaren.android.coursetaking.lecture.LectureViewModelHelper
import com.veltaren.android.coursetaking.lecture.VideoLectureDataManager
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.lecture.LectureUniqueId

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber
import javax.inject.Inject

class NonSupportedLectureViewModel @Inject constructor(
    courseId: Long,
    lectureId: LectureUniqueId,
    lectureViewModelHelper: LectureViewModelHelper,
    dataManager: VideoLectureDataManager,
    lectureModel: LectureModel,
    courseTakingContext: CourseTakingContext,
    courseTakingUiEvents: CourseTakingUiEvents,
    private val lectureAnalytics: LectureAnalytics
) : AbstractErrorStateViewModel(
    courseId,
    lectureId,
    lectureViewModelHelper,
    dataManager,
    lectureModel,
    courseTakingContext,
    courseTakingUiEvents
) {

    override fun buttonClick() {
        launch {
            // The database lookup runs on the IO dispatcher, and postValue is the LiveData call
            // meant for posting from a background thread.
            withContext(CoroutineDispatchers.IO) {
                try {
                    // If no lecture matches the id, the lookup yields null and nothing is posted,
                    // so the click has no visible effect.
                    lectureModel.loadByUniqueId(lectureId)?.let {
                        courseTakingUiEvents.events.postValue(LectureCompleted(it, lectureAnalytics))
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
