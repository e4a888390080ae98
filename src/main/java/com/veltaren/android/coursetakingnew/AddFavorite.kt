package com.veltaren.android.coursetakingnew

/**
 * Suspends until the repository flow completes, passing each emission to AddFavoriteCollector.
 */
internal suspend fun CourseTakingViewModel.addFavoriteAsync(courseId: Long) {
    courseRepository.addToFavorites(courseId).collect(AddFavoriteCollector(courseId, this))
}
