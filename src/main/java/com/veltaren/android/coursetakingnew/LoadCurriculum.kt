package com.veltaren.android.coursetakingnew

import kotlinx.coroutines.flow.collect

/**
 * Suspends until the curriculum flow completes.
 */
private suspend fun CourseTakingViewModel.loadCurriculum(courseId: Long) {
    // Collected only for its side effects; the emitted values are not used.
    curriculumRepository.fetchCurriculum(courseId)
        .collect()
}
