package com.veltaren.android.videoshared.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.dynamic.experiments.Experiments

// Collects the error properties and dispatches them under the given event name.
fun <T> Dispatcher<T>.recordErrorSend(
    event: String,
    category: String,
    local: String,
    encrypted: String,
    connected: String,
    wifi: String
) {
    val accumulated = accumulate()
    // The category argument is sent under the property name "cause", not "category".
    accumulated.add(category, "cause")
    accumulated.add(local, "local")
    accumulated.add(encrypted, "encrypted")
    accumulated.add(connected, "connected")
    accumulated.add(wifi, "wifi")
    // The experiment flag is read when the event is built, so each event records the player
    // variant active at that moment.
    accumulated.add(Experiments.currentAndroidSet().useExperimentalVideoPlayer, "isRefactoredPlayer")
    dispatch(accumulated.build(), event)
}
