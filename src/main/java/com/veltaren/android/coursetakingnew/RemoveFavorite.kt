package com.veltaren.android.coursetakingnew

/**
 * Removes the course with [courseId] from the favorites.
 */
internal suspend fun CourseTakingViewModel.removeFavoriteAsync(courseId: Long) {
    // This uses the courseId argument, which shadows the view model's own courseId.
    courseRepository.removeFavorite(courseId).collect(RemoveFavoriteCollector(this))
}
