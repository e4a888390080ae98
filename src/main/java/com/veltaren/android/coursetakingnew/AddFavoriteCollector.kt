/*
 * Reacts to each Resource from the add-favorite flow by updating the view model's courseState.
 * Success tracks an analytics event and marks the course as favorite. Loading mirrors its flag
 * into isLoading. Both error kinds leave the state unchanged.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseAddToFavoritesEvent
import com.veltaren.android.core.repository.Resource
import com.veltaren.eventtracking.EventTracker
import kotlinx.coroutines.flow.FlowCollector

internal class AddFavoriteCollector(
    private val courseId: Long,
    private val model: CourseTakingViewModel
) : FlowCollector<Resource<Unit>> {

    override suspend fun emit(resource: Resource<Unit>) {
        when (resource) {
            is Resource.Success -> {
                // The event is tracked only on success, before the favorite flag is set.
                EventTracker.track(CourseAddToFavoritesEvent(CourseTakingHeader(courseId)))

                // A copy is assigned so that only isFavorite changes.
                model.courseState.value = model.courseState.value.copy(isFavorite = true)
            }
            is Resource.HttpError -> {
                // Silently fail
            }
            is Resource.NonHttpError -> {
                // Silently fail
            }
            is Resource.Loading -> {
                model.courseState.value = model.courseState.value.copy(isLoading = resource.isLoading)
            }
        }
    }
}
