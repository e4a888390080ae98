/*
 * Handles the action button on a lecture's lost-connection error screen. The view model passes
 * every dependency straight to AbstractErrorStateViewModel and overrides only the click. That
 * click either moves the course player to the next lecture or asks NetworkStatus to re-check
 * connectivity.
 */
package com.veltaren.android.coursetaking.lecture.errorstate

import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.OpenLectureDirection
import com.veltaren.android.coursetaking.OpenLectureInDirection
import com.veltaren.android.coursetaking.lecture.LectureViewModelHelper
import com.veltaren.android.coursetaking.lecture.VideoLectureDataManager
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.lecture.LectureUniqueId
import javax.inject.Inject

class NoConnectionErrorViewModel @Inject constructor(
    courseId: Long,
    lectureId: LectureUniqueId,
    lectureViewModelHelper: LectureViewModelHelper,
    dataManager: VideoLectureDataManager,
    lectureModel: LectureModel,
    courseTakingContext: CourseTakingContext,
    courseTakingUiEvents: CourseTakingUiEvents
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
        // When a following lecture exists, the click skips ahead instead of retrying. postValue
        // delivers the event to observers of events on the main thread.
        if (hasNextLecture()) {
            courseTakingUiEvents.events.postValue(OpenLectureInDirection(courseId, OpenLectureDirection.NEXT))
        } else {
            NetworkStatus.updateNetworkState()
        }
    }
}
