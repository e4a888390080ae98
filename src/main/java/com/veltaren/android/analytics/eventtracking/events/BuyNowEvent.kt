package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Buying a course was chosen on its page.
 */
class BuyNowEvent private constructor(
    val buyable: Buyable,
) : ClientEvent() {
    companion object {
        fun create(courseId: Long, trackingId: String?): BuyNowEvent = BuyNowEvent(Buyable(courseId, trackingId))
    }
}
