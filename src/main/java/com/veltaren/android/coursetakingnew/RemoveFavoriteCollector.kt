/*
 * Mirrors a favorite-removal call into the view model's course state. Success clears isFavorite,
 * and loading states copy their flag into isLoading. Both error kinds leave the state unchanged,
 * so the course stays shown as a favorite.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.core.repository.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Processes the result of the [CourseRepository.removeFavorite] call.
 */
internal class RemoveFavoriteCollector(
    private val viewModel: CourseTakingViewModel,
) : FlowCollector<Resource<Unit>> {
    override suspend fun emit(value: Resource<Unit>) {
        when (value) {
            is Resource.Success -> viewModel.courseState.value = viewModel.courseState.value.copy(isFavorite = false)
            is Resource.HttpError -> Unit
            is Resource.NonHttpError -> Unit
            is Resource.Loading -> viewModel.courseState.value = viewModel.courseState.value.copy(isLoading = value.isLoading)
        }
    }
}
