/*
 * Builds a load-error analytics payload and dispatches it under the caller's event name. The
 * payload holds the lecture and asset ids as strings, the failing exception's type, the asset type
 * and path, and four connection and storage strings.
 */
package com.veltaren.android.videoshared.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

// Collects the load error properties and dispatches them under the given event name.
fun <T> Dispatcher<T>.recordLoadError(
    event: String,
    lectureId: Long,
    assetId: Long,
    exception: Exception,
    assetType: String,
    path: String,
    local: String,
    encrypted: String,
    connected: String,
    wifi: String
) {
    val accumulated = createAccumulator()
    accumulated.accumulate(lectureId.toString(), "lectureId")
    accumulated.accumulate(assetId.toString(), "assetId")
    // Only the exception's simple class name is sent, such as IOException. Its message and stack
    // trace are not recorded.
    accumulated.accumulate(exception::class.java.simpleName, "exception")
    accumulated.accumulate(assetType, "asset_type")
    accumulated.accumulate(path, "asset_url")
    accumulated.accumulate(local, "local")
    accumulated.accumulate(encrypted, "encrypted")
    accumulated.accumulate(connected, "connected")
    accumulated.accumulate(wifi, "wifi")
    dispatch(accumulated.getResult(), event)
}
