/*
 * Stores fetched badge classes in courseState and turns singleBadgeMode on when any exist. Error
 * and loading emissions change nothing.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.graphql.BadgeClass
import kotlinx.coroutines.flow.FlowCollector

internal class FetchBadgeClassesCollector(
    private val model: CourseTakingViewModel
) : FlowCollector<Resource<List<BadgeClass>>> {

    override suspend fun emit(resource: Resource<List<BadgeClass>>) {
        when (resource) {
            is Resource.Success -> {
                // Null data counts as an empty list, so singleBadgeMode becomes false and
                // badgeClasses is cleared.
                val badges = resource.data ?: emptyList()
                model.singleBadgeMode.value = badges.isNotEmpty()
                model.courseState.value = model.courseState.value.copy(badgeClasses = badges)
            }
            is Resource.HttpError -> {
                // Silently fail
            }
            is Resource.NonHttpError -> {
                // Silently fail
            }
            is Resource.Loading -> {
                // Silently load
            }
        }
    }
}
