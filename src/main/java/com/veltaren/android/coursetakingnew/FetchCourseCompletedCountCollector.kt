/*
 * Writes the fetched completed-lecture count into courseState and mirrors loading emissions into
 * its isLoading flag. Errors leave the state as it was.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.core.repository.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class FetchCourseCompletedCountCollector(
    private val model: CourseTakingViewModel
) : FlowCollector<Resource<Int>> {

    override suspend fun emit(resource: Resource<Int>) {
        when (resource) {
            is Resource.Success -> {
                // A success with null data keeps the previous completedLectures value.
                resource.data?.let { completedLectureCount ->
                    model.courseState.value = model.courseState.value.copy(completedLectures = completedLectureCount)
                }
            }
            is Resource.HttpError -> {
                // Silently fail
            }
            is Resource.NonHttpError -> {
                // Silently fail
            }
            is Resource.Loading -> {
                // Each Loading emission overwrites isLoading, whether true or false.
                model.courseState.value = model.courseState.value.copy(isLoading = resource.isLoading)
            }
        }
    }
}
