package com.veltaren.android.analytics.datadog

import javax.inject.Inject

/**
 * Logs problems of background (service) playback.
 */
class BackgroundPlayingDataDogManager @Inject constructor() : AbstractDatadogLogger(serviceName = "android.backgroundplaying") {

    fun logError(message: String, throwable: Throwable?, attributes: Map<String, Any?>) =
        log(message, throwable, attributes)
}
