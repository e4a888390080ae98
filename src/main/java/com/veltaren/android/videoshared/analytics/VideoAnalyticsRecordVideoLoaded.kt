package com.veltaren.android.videoshared.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

// Collects the video load properties and dispatches them under the given event name.
fun <T> Dispatcher<T>.recordVideoLoaded(
    event: String,
    lectureId: Long,
    assetId: Long,
    durationMillis: Long
) {
    val accumulated = createAccumulator()
    accumulated.accumulate(lectureId.toString(), "lectureId")
    accumulated.accumulate(assetId.toString(), "assetId")
    // Milliseconds are sent as a plain string with no unit in the key, so 1500 becomes "1500".
    accumulated.accumulate(durationMillis.toString(), "duration")
    dispatch(accumulated.getResult(), event)
}
