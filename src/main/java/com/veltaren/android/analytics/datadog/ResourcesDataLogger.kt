package com.veltaren.android.analytics.datadog

/**
 * Logs the opening of lecture resources.
 */
class ResourcesDataLogger : AbstractDatadogLogger(serviceName = "android.resources") {

    fun info(message: String, throwable: Throwable?, attributes: Map<String, Any?>) =
        logWithPriority(message, throwable, attributes)
}
