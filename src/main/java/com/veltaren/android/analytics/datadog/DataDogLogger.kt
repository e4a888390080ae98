package com.veltaren.android.analytics.datadog

/**
 * Logs the outcome of SafetyNet attestations.
 */
class DataDogLogger : AbstractDatadogLogger(serviceName = "android.safetynet") {

    fun logSafetyNetSuccess() = logWithPriority(message = "success", throwable = null)

    fun logSafetyNetApiException(statusCode: Int, statusMessage: String?) = log(
        message = "api exception",
        throwable = null,
        attributes = mapOf("status_code" to statusCode, "status_message" to statusMessage)
    )

    fun logSafetyNetException(errorMessage: String?) = logFailure(errorMessage)
}
