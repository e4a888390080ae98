package com.veltaren.android.videoshared.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

// Collects the playback error properties and dispatches them under the given event name.
fun <T> Dispatcher<T>.recordPlaybackError(
    event: String,
    lectureId: Long,
    assetId: Long,
    exception: Exception,
    assetType: String,
    path: String,
    local: String,
    encrypted: String,
    connected: String,
    wifi: String,
    errorType: String,
    category: String
) {
    val accumulated = accumulate()
    accumulated.add(lectureId.toString(), "lectureId")
    accumulated.add(assetId.toString(), "assetId")
    // Only the exception's class name is recorded, never its message or stack trace.
    accumulated.add(exception::class.java.simpleName, "exception")
    accumulated.add(assetType, "asset_type")
    // The path is sent under "asset_url".
    accumulated.add(path, "asset_url")
    accumulated.add(local, "local")
    accumulated.add(encrypted, "encrypted")
    accumulated.add(connected, "connected")
    accumulated.add(wifi, "wifi")
    accumulated.add(errorType, "errorType")
    // Here category keeps the key "category", while recordErrorSend sends it as "cause".
    accumulated.add(category, "category")
    dispatch(accumulated.build(), event)
}
