package com.veltaren.android.coursetakingnew

import kotlinx.coroutines.flow.collect

/**
 * Suspends until the curriculum flow completes.
 */
internal suspend fun CourseTakingViewModel.loadCurriculumAsync(courseId: Long) {
    // Collected only for its side effects; the emitted values are not used.
    curriculumRepository.fetchCurriculum(courseId)
        .collect()
}
