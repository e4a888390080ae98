package com.veltaren.android.videoshared.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

// Collects the video load properties and dispatches them under the given event name.
fun <T> Dispatcher<T>.recordVideoLoaded(
    event: String,
    lectureId: Long,
    assetId: Long,
    durationMillis: Long
) {
    val accumulated = accumulate()
    accumulated.add(lectureId.toString(), "lectureId")
    accumulated.add(assetId.toString(), "assetId")
    // Milliseconds are sent as a plain string with no unit in the key, so 1500 becomes "1500".
    accumulated.add(durationMillis.toString(), "duration")
    dispatch(accumulated.build(), event)
}
