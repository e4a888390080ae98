/*
 * Collects the instructor flow for the view model's own courseId property, not a parameter, and
 * mirrors each result into instructor state. A success maps the raw items into InstructorModel and
 * clears the error flag. HTTP and non-HTTP errors set the flag and log the exception. Loading
 * emissions copy their flag.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.coursetakingnew.instructor.InstructorModel
import com.veltaren.android.coursetakingnew.instructor.InstructorState
import kotlinx.coroutines.flow.collect
import timber.log.Timber

internal suspend fun CourseTakingViewModel.fetchInstructorsAsync() {
    instructorRepository.getInstructors(courseId)
        .collect { instructorResource ->
            when (instructorResource) {
                is Resource.Success -> {
                    // Null data gives an empty list instead of keeping the old instructors.
                    // isLoading is left as it was.
                    instructorState.value = instructorState.value.copy(
                        instructors = instructorResource.data?.map { InstructorModel(it) } ?: emptyList(),
                        hasError = false
                    )
                }

                is Resource.HttpError -> {
                    // Instructors already in state are kept; only the error flag changes.
                    instructorState.value = instructorState.value.copy(
                        hasError = true
                    )
                    Timber.e(instructorResource.exception)
                }

                is Resource.NonHttpError -> {
                    instructorState.value = instructorState.value.copy(
                        hasError = true
                    )
                    Timber.e(instructorResource.exception)
                }

                is Resource.Loading -> {
                    instructorState.value =
                        instructorState.value.copy(isLoading = instructorResource.isLoading)
                }

                else -> Unit
            }
        }
}
