/*
 * Reports a removed download with location, type, watched state and removal reason labels.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

internal fun Dispatcher.sendDownloadRemoved(
    event: String,
    location: Location,
    downloadType: AmplitudeAnalytics.DownloadType,
    watched: Watched?,
    reason: AmplitudeAnalytics.DownloadRemovalReason,
) {
    send(event) {
        Add("Location", location.label)
        Add("Type", downloadType.label)
        // Watched is optional, so a null watched passes null to Add here.
        Add("Watched", watched?.label)
        Add("Reason", reason.label)
    }
}
