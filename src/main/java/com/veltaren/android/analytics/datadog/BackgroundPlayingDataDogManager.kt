package com.veltaren.android.analytics.datadog

/**
 * Logs problems of background (service) playback.
 */
class BackgroundPlayingDataDogManager : AbstractDatadogLogger(serviceName = "android.backgroundplaying") {

    fun logError(message: String, throwable: Throwable?, attributes: Map<String, Any?>) =
        log(message, throwable, attributes)
}
