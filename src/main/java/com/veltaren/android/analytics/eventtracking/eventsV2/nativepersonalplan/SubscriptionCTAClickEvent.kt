/*
 * Client event for a subscription CTA click that is normally built through create. create fixes
 * the plan type, leaves the price id empty and the price id list at its null default, and turns a
 * trial flag into the CTA type.
 */
package com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Tracks the event when the user clicks a subscription CTA
 */
class SubscriptionCTAClickEvent(
    val planPriceId: String,
    val planPriceIds: List<Long>? = null,
    val planType: String,
    val ctaType: String,
    val uiRegion: String,
    val courseId: Long? = null,
    val courseTrackingId: String? = null
) : ClientEvent() {
    companion object {
        private const val CONSUMER_SUBSCRIPTION = "CONSUMERSUBSCRIPTION"
        private const val PAID = "paid"
        private const val TRIAL = "trial"
        private const val EMPTY = ""

        /**
         * Maps isTrial true to "trial" and false to "paid". The course id and tracking id pass
         * through unchanged and may be null.
         */
        fun create(isTrial: Boolean, uiRegion: String, courseId: Long?, courseTrackingId: String?): SubscriptionCTAClickEvent {
            return SubscriptionCTAClickEvent(
                planPriceId = EMPTY,
                planType = CONSUMER_SUBSCRIPTION,
                ctaType = if (isTrial) TRIAL else PAID,
                uiRegion = uiRegion,
                courseId = courseId,
                courseTrackingId = courseTrackingId
            )
        }
    }
}
