package com.veltaren.android.coursetakingnew

/**
 * Looks up a lecture by [lectureId] in the current curriculum and starts
 * loading it via the course taking coordinator.
 */
internal fun CourseTakingViewModel.startLectureById(
    lectureId: Long,
    startPlaying: Boolean,
    startPosition: Long,
) {
    val coordinator = courseTakingCoordinator
    // Returns without loading if the curriculum is not loaded yet or has no item for lectureId.
    val currentCurriculum = coordinator.courseTakingContext.curriculum.value ?: return
    val item = currentCurriculum.findItem(lectureId) ?: return
    // startPosition is passed as an offset in seconds.
    coordinator.loadLecture(item.lecture, startPlaying, startPosition)
}
