package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Enrolling in a course was chosen on its page.
 */
class EnrollNowEvent private constructor(
    val buyable: Buyable,
) : ClientEvent() {
    companion object {
        fun create(courseId: Long, trackingId: String?): EnrollNowEvent = EnrollNowEvent(Buyable(courseId, trackingId))
    }
}
