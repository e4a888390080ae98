/*
 * Adds a course to favorites, passing each repository result to AddFavoriteCollector.
 */
package com.veltaren.android.coursetakingnew

internal suspend fun CourseTakingViewModel.addFavoriteAsync(courseId: Long) {
    courseRepository.addFavorite(courseId).collect(AddFavoriteCollector(courseId, this))
}
