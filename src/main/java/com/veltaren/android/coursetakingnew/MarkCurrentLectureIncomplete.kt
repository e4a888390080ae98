/*
 * Sends an incomplete mark for the current lecture and hands each emitted result to a collector
 * bound to that lecture's id.
 */
package com.veltaren.android.coursetakingnew

/**
 * Marks the current lecture as incomplete.
 */
internal suspend fun CourseTakingViewModel.markCurrentLectureIncomplete() {
    val lectureId = currentLectureState.value.lecture?.compositeId ?: return
    courseRepository.markLectureIncomplete(lectureId)
        .collect(MarkLectureIncompleteCollector(this, lectureId))
}
