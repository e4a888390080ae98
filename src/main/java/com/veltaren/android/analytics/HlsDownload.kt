/*
 * Sends one event under the caller's key carrying an HLS download's state and info.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

/**
 * Handles HLS download analytics
 */
internal fun Dispatcher<*>.hlsDownload(
    key: String,
    state: String,
    downloadInfo: String,
    failureReason: Int?,
) {
    newEventBuilder().apply {
        put("HLS Download State", state)
        put("HLS Download Info", downloadInfo)
        // When the reason is null the key is left out entirely.
        failureReason?.let { put("HLS Download Failure Reason", failureReason) }
    }.also {
        sendEventWithParams(key, it.build())
    }
}
