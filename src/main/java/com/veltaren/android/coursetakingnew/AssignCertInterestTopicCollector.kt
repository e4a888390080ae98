/*
 * Applies the results of assigning a certification-interest topic to two view-model states.
 * certInterestState holds the topic IDs that are loading, and courseState holds the badge classes
 * flagged as interested. Loading adds this topic ID to the loading set or removes it, and errors
 * remove it. Success flags the matching badge class and tracks an analytics event.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.analytics.eventtracking.eventsV2.certinterest.CertificationInterestsSaved
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.graphql.TopicInterest
import com.veltaren.eventtracking.EventTracker
import kotlinx.coroutines.flow.FlowCollector

internal class AssignCertInterestTopicCollector(
    private val model: CourseTakingViewModel,
    private val topicId: String
) : FlowCollector<Resource<TopicInterest>> {

    override suspend fun emit(resource: Resource<TopicInterest>) {
        when (resource) {
            is Resource.Success -> {

                // A success carrying null data does nothing.
                resource.data?.let {
                    // Flags the first badge class with this topic ID in place. If none matches,
                    // nothing is flagged.
                    model.courseState.value.badgeClasses.find { it.topicId == topicId }?.isCertInterested = true
                    // Reassigns courseState with a copy that holds the same list, now mutated.
                    model.courseState.value = model.courseState.value.copy(badgeClasses = model.courseState.value.badgeClasses)

                    EventTracker.track(CertificationInterestsSaved.fromTopicId(topicId))
                }
            }
            is Resource.HttpError -> {
                // toHashSet copies the set, so the previous state's set is never changed. Removing
                // an absent ID does nothing.
                val newLoadingSet = model.certInterestState.value.setLoadingForTopicId.toHashSet()
                newLoadingSet.remove(topicId)
                model.certInterestState.value = model.certInterestState.value.copyWithSetLoadingForTopicId(newLoadingSet)
            }
            is Resource.NonHttpError -> {
                val newLoadingSet = model.certInterestState.value.setLoadingForTopicId.toHashSet()
                newLoadingSet.remove(topicId)
                model.certInterestState.value = model.certInterestState.value.copyWithSetLoadingForTopicId(newLoadingSet)
            }
            is Resource.Loading -> {
                val newLoadingSet = model.certInterestState.value.setLoadingForTopicId.toHashSet()
                if (resource.isLoading) {
                    newLoadingSet.add(topicId)
                } else {
                    newLoadingSet.remove(topicId)
                }
                model.certInterestState.value = model.certInterestState.value.copyWithSetLoadingForTopicId(newLoadingSet)
            }
        }
    }
}
