package com.veltaren.android.analytics.eventtracking.eventsV2.course

import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A course was rated (rating as sent, e.g. "4.5"), with or without a written review.
 */
class CourseReviewed(
    val course: Course,
    val rating: String,
    val hasReviewText: Boolean,
) : ClientEvent() {
    fun track() = EventTracker.track(this)
}
