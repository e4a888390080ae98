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
    val accumulated = accumulate()
    // Ids are sent as strings, for example 42 becomes "42".
    accumulated.add(lectureId.toString(), "lectureId")
    accumulated.add(assetId.toString(), "assetId")
    // Only the exception's class name is recorded, never its message or stack trace.
    accumulated.add(exception::class.java.simpleName, "exception")
    accumulated.add(assetType, "asset_type")
    // The path goes under "asset_url", in snake_case like "asset_type".
    accumulated.add(path, "asset_url")
    accumulated.add(local, "local")
    accumulated.add(encrypted, "encrypted")
    accumulated.add(connected, "connected")
    accumulated.add(wifi, "wifi")
    dispatch(accumulated.build(), event)
}
