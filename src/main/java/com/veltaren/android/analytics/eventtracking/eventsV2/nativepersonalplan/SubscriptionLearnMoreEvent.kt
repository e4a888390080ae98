/*
 * Client event for a Learn More press. create takes only the UI region from the caller and fixes
 * every other field.
 */
package com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Tracks the event when a user presses Learn More
 */
class SubscriptionLearnMoreEvent(
    val planPriceId: String,
    val planPriceIds: List<Long>? = null,
    val planType: String,
    val uiRegion: String
) : ClientEvent() {
    companion object {
        private const val PLAN_TYPE_CONSUMER = "CONSUMERSUBSCRIPTION"
        private const val EMPTY = ""

        /**
         * Sets planPriceId to an empty string and planType to the consumer subscription constant.
         * planPriceIds stays at its null default.
         */
        fun create(uiRegion: String): SubscriptionLearnMoreEvent {
            return SubscriptionLearnMoreEvent(
                planPriceId = EMPTY,
                planType = PLAN_TYPE_CONSUMER,
                uiRegion = uiRegion
            )
        }
    }
}
