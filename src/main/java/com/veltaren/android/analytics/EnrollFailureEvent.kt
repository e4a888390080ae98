/*
 * Reports a failed enrollment's error type and kind.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

internal fun Dispatcher.sendEnrollFailure(
    event: String,
    errorType: String?,
    kind: EnrollmentType,
) {
    send(event) {
        // A null error type is sent as an empty string.
        Add("Error type", errorType.orEmpty())
        Add("Kind", kind.label)
    }
}
