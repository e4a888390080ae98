/*
 * Folds the repository's completed-lecture-count flow for one course into the view model's course
 * state, and suspends until that flow completes.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.coursetakingnew.course.CourseState
import kotlinx.coroutines.flow.collect

internal suspend fun CourseTakingViewModel.fetchCourseCompletedCountAsync(courseId: Long) {
    courseRepository.getCompletedLectureCount(courseId)
        .collect { resource ->
            when (resource) {
                is Resource.Success -> {
                    // A success with null data changes nothing, so isLoading keeps its last value.
                    // The count is converted with toInt before it is stored.
                    resource.data?.let { count ->
                        courseState.value = courseState.value.copy(
                            isLoading = false,
                            completedLectures = count.toInt()
                        )
                    }
                }

                is Resource.Loading -> {
                    courseState.value = courseState.value.copy(isLoading = resource.isLoading)
                }

                else -> Unit
            }
        }
}
