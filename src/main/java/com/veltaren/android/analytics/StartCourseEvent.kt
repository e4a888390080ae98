package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

/**
 * Event triggered when a user starts a course.
 */
fun Dispatcher<*>.startCourseEvent(
    eventName: String,
    courseId: Long
) {
    // "Course id" is the only property attached to this event.
    val builder = newEventBuilder().apply {
        put("Course id", courseId)
    }
    sendEventWithParams(eventName, builder.build())
}
