/*
 * Builds a playback-error payload and dispatches it under the caller's event name. It has the same
 * nine properties as recordLoadError, in the same order and under the same keys, plus errorType
 * and category.
 */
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
    val accumulated = createAccumulator()
    accumulated.accumulate(lectureId.toString(), "lectureId")
    accumulated.accumulate(assetId.toString(), "assetId")
    accumulated.accumulate(exception::class.java.simpleName, "exception")
    accumulated.accumulate(assetType, "asset_type")
    accumulated.accumulate(path, "asset_url")
    accumulated.accumulate(local, "local")
    accumulated.accumulate(encrypted, "encrypted")
    accumulated.accumulate(connected, "connected")
    accumulated.accumulate(wifi, "wifi")
    accumulated.accumulate(errorType, "errorType")
    // Here the category goes under the key "category", whereas recordErrorSend files its category
    // under "cause", so the two events carry it under different keys.
    accumulated.accumulate(category, "category")
    dispatch(accumulated.getResult(), event)
}
