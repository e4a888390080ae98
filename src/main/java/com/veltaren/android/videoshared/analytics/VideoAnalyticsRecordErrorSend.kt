/*
 * Builds an error-send analytics payload from five caller-supplied strings plus the current
 * experimental-player flag, then dispatches it under the caller's event name. The accumulator is
 * filled before getResult is called.
 */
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
    val accumulated = createAccumulator()
    // The category argument is recorded under the key "cause", not "category". Each accumulate
    // call takes the value first and the key second.
    accumulated.accumulate(category, "cause")
    accumulated.accumulate(local, "local")
    accumulated.accumulate(encrypted, "encrypted")
    accumulated.accumulate(connected, "connected")
    accumulated.accumulate(wifi, "wifi")
    accumulated.accumulate(Experiments.currentAndroidSet().useExperimentalVideoPlayer, "isRefactoredPlayer")
    dispatch(accumulated.getResult(), event)
}
