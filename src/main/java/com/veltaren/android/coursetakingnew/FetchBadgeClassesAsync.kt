/*
 * Loads a course's badge classes, handing the results to FetchBadgeClassesCollector.
 */
package com.veltaren.android.coursetakingnew

internal suspend fun CourseTakingViewModel.fetchBadgeClassesAsync(courseId: Long) {
    courseRepository.getBadgeClassesByLearningProduct(courseId).collect(FetchBadgeClassesCollector(this))
}
