/*
 * Reports a cancelled download under the caller-supplied event name.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

internal fun Dispatcher.sendDownloadCancelled(
    event: String,
    location: Location,
    downloadType: AmplitudeAnalytics.DownloadType,
    reason: AmplitudeAnalytics.DownloadRemovalReason,
) {
    // Property values are the arguments' labels, not the objects themselves.
    send(event) {
        Add("Location", location.label)
        Add("Type", downloadType.label)
        Add("Reason", reason.label)
    }
}
