/*
 * Asks the repository to drop cert interest for one topic and mirrors the resource stream into
 * view model state: loading adds or removes the topic id in a loading set, a success with data
 * clears that topic's badge flag, and errors remove the id.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.core.repository.Resource
import kotlinx.coroutines.flow.collect

internal suspend fun CourseTakingViewModel.unAssignCertInterestByTopicIdAsync(topicId: String) {
    courseRepository.unAssignCertInterestTopicById(topicId)
        .collect { resource ->
            when (resource) {
                is Resource.Success -> {
                    if (resource.data != null) {
                        val badges = getCourseState().badgeClasses
                        // Only the first badge with this topic id is changed; if none matches,
                        // nothing is.
                        badges.find { it.topicId == topicId }?.isCertInterested = false
                        courseState.value = getCourseState().copy(badgeClasses = badges)
                    }
                }
                is Resource.Loading -> {
                    // A new set is built and stored, so the set held in state is not changed in
                    // place.
                    val loadingForTopicId = HashSet(getCertInterestState().setLoadingForTopicId)
                        .apply {
                            if (resource.isLoading) add(topicId) else remove(topicId)
                        }
                    certInterestState.value = getCertInterestState().copyWithSetLoadingForTopicId(
                        loadingForTopicId
                    )
                }
                else -> {
                    val loadingForTopicId = HashSet(getCertInterestState().setLoadingForTopicId)
                        .apply { remove(topicId) }
                    certInterestState.value = getCertInterestState().copyWithSetLoadingForTopicId(
                        loadingForTopicId
                    )
                }
            }
        }
}
