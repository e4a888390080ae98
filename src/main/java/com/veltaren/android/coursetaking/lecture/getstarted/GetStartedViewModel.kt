/*
 * Backs a lecture's get-started screen. Loading runs the shared lecture load on the IO dispatcher
 * and then switches the screen to its content state. Stopping the lifecycle also stops lecture
 * media. OnGetStartedListener gives a host a single onGetStarted callback.
 */
package com.veltaren.android.coursetaking.lecture.getstarted

import androidx.lifecycle.LifecycleOwner

import com.veltaren.android.cast.CastManager
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.coursetaking.lecture.AbstractLectureViewModel
import com.veltaren.android.coursetaking.lecture.LectureViewModelHelper
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.videoshared.LectureMediaManager

import kotlinx.coroutines.launch
import javax.inject.Inject

class GetStartedViewModel @Inject constructor(
    courseId: Long,
    lectureId: LectureUniqueId,
    lectureViewModelHelper: LectureViewModelHelper,
    val listener: OnGetStartedListener,
    private val lectureMediaManager: LectureMediaManager,
    val castManager: CastManager
) : AbstractLectureViewModel(courseId, lectureId, lectureViewModelHelper) {

    /**
     * Completion is reported through showContentState, not through onSuccess or onFailure. If
     * loadLecture throws, showContentState is not reached.
     */
    override fun runLoad(onSuccess: (() -> Unit)?, onFailure: () -> Any) {
        // Both steps run in order on one IO coroutine, so the content state appears only after
        // loadLecture has returned.
        launch(CoroutineDispatchers.IO) {
            lectureViewModelHelper.loadLecture()
            showContentState()
        }
    }

    override fun onLifecycleStop(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleStop(lifecycleOwner)
        // Media is stopped after the base class has handled the stop, so playback does not
        // continue once the screen is no longer visible.
        lectureMediaManager.stop()
    }

    interface OnGetStartedListener {

        fun onGetStarted()
    }

}
