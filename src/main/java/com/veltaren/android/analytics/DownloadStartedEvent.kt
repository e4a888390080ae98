/*
 * Reports a download start with course id, location, type and resolution.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.core.CoroutineHelpers

internal fun Dispatcher.sendDownloadStarted(
    event: String,
    courseId: Long,
    location: Location,
    downloadType: AmplitudeAnalytics.DownloadType,
    resolution: Int,
) {
    send(event) {
        Add("Course id", courseId)
        Add("Location", location.label)
        Add("Type", downloadType.label)
        // The integer resolution is sent as formatted by CoroutineHelpers.formatResolution, not as
        // the raw number.
        Add("Resolution", CoroutineHelpers.formatResolution(resolution))
    }
}
