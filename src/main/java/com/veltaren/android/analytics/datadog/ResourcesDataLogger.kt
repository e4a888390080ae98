package com.veltaren.android.analytics.datadog

import javax.inject.Inject

/**
 * Logs the opening of lecture resources.
 */
class ResourcesDataLogger @Inject constructor() : AbstractDatadogLogger(serviceName = "android.resources") {

    fun info(message: String, throwable: Throwable?, attributes: Map<String, Any?>) =
        logWithPriority(message, throwable, attributes)
}
