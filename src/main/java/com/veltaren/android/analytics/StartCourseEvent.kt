package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

/**
 * Event triggered when a user starts a course.
 */
fun Dispatcher.startCourseEvent(
    eventName: String,
    courseId: Long
) {
    // "Course id" is the only property attached to this event.
    val builder = eventBuilder().apply {
        put("Course id", courseId)
    }
    dispatch(eventName, builder.build())
}
