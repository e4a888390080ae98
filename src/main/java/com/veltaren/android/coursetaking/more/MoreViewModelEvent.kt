/*
 * Sealed event type; the remaining-lectures dialog defaults remainingLectures to lectureCount
 * minus completedLecturesCount, e.g. 10 − 4 = 6.
 */
package com.veltaren.android.coursetaking.more

import com.veltaren.android.data.model.lecture.LectureUniqueId

sealed class MoreViewModelEvent {
    data class ShowRemainingLecturesDialog(
        val firstIncompleteLectureId: LectureUniqueId,
        val completedLecturesCount: Int,
        val lectureCount: Int,
        val remainingLectures: Int = lectureCount - completedLecturesCount
    ) : MoreViewModelEvent()
}
