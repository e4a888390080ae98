/*
 * Reports a course share, sending the given event name with location and course id parameters.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

fun Dispatcher<*>.shareCourseEvent(eventName: String, source: String, courseId: Long) {
    val builder = newEventBuilder().apply {
        put("Location", source)
        put("Course id", courseId)
    }
    sendEventWithParams(eventName, builder.build())
}
