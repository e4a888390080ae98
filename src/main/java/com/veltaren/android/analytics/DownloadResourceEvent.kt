/*
 * Reports a resource download, sending the caller's file type string unchanged.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

internal fun Dispatcher.sendDownloadResource(
    event: String,
    fileType: String,
) {
    send(event) {
        Add("File type", fileType)
    }
}
