/*
 * Reports a finished download with its course id, download type label and stream type label under
 * the given event name.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

internal fun Dispatcher.sendDownloadCompleted(
    event: String,
    courseId: Long,
    downloadType: AmplitudeAnalytics.DownloadType,
    streamType: StreamType,
) {
    send(event) {
        Add("Course id", courseId)
        Add("Type", downloadType.label)
        Add("Stream Type", streamType.label)
    }
}
