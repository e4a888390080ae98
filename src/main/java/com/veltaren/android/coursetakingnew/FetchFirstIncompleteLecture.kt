/*
 * Collects the repository's flow for the first incomplete lecture needed for the certificate and
 * stores that lecture id in the shared course state, suspending until the flow ends.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.core.repository.Resource
import kotlinx.coroutines.flow.collect

internal suspend fun CourseTakingViewModel.fetchFirstIncompleteLectureAsync(courseId: Long) {
    courseRepository.getFirstIncompleteLectureIdForCertificate(courseId)
        .collect { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Unlike the completed-count fetch, a success here does not reset isLoading;
                    // only Loading emissions change it.
                    resource.data?.let { data ->
                        courseState.value = courseState.value.copy(
                            firstIncompleteLectureIdForCertificate = data.lectureId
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
