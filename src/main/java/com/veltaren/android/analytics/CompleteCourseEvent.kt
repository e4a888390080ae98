/*
 * Sends the completed-course analytics event, tagging it with the course id.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

internal fun Dispatcher.sendCompleteCourse(
    event: String,
    courseId: Long,
) {
    send(event) {
        Add("Course id", courseId)
    }
}
