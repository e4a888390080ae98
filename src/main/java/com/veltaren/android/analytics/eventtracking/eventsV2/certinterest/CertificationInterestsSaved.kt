/*
 * ClientEvent that records saved topic ids; its private constructor allows creation only through
 * fromTopicId, which builds a one-element list and sets isOnboarding to false.
 */
package com.veltaren.android.analytics.eventtracking.eventsV2.certinterest

import com.veltaren.eventtracking.nodes.ClientEvent

class CertificationInterestsSaved private constructor(
    val topicIds: List<Long>,
    val isOnboarding: Boolean,
) : ClientEvent() {
    companion object {
        fun fromTopicId(topicId: String): CertificationInterestsSaved {
            return CertificationInterestsSaved(
                topicIds = listOf(topicId.toLong()),
                isOnboarding = false
            )
        }
    }
}
