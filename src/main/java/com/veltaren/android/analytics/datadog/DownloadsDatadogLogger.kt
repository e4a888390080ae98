package com.veltaren.android.analytics.datadog

import javax.inject.Inject

/**
 * Logs download outcomes with the device's storage and download settings.
 */
class DownloadsDatadogLogger @Inject constructor() : AbstractDatadogLogger(serviceName = "android.downloads") {

    @Suppress("LongParameterList")
    fun logDownloadCompleted(
        courseId: Long,
        contentType: ContentType,
        hasExternalStorage: Boolean,
        usableExternalSpace: String,
        usableInternalSpace: String,
        isDownloadOnWifiOnly: Boolean,
        isSdCardEnabled: Boolean,
        streamType: String,
    ) = logWithPriority(
        message = "download completed",
        throwable = null,
        attributes = storageAttributes(
            courseId, contentType, hasExternalStorage, usableExternalSpace, usableInternalSpace,
            isDownloadOnWifiOnly, isSdCardEnabled
        ) + ("streamType" to streamType)
    )

    @Suppress("LongParameterList")
    fun logDownloadError(
        courseId: Long,
        contentType: ContentType,
        hasExternalStorage: Boolean,
        usableExternalSpace: String,
        usableInternalSpace: String,
        isDownloadOnWifiOnly: Boolean,
        isSdCardEnabled: Boolean,
        errorReason: String,
    ) = log(
        message = "download error",
        throwable = null,
        attributes = storageAttributes(
            courseId, contentType, hasExternalStorage, usableExternalSpace, usableInternalSpace,
            isDownloadOnWifiOnly, isSdCardEnabled
        ) + ("errorReason" to errorReason)
    )

    @Suppress("LongParameterList")
    private fun storageAttributes(
        courseId: Long,
        contentType: ContentType,
        hasExternalStorage: Boolean,
        usableExternalSpace: String,
        usableInternalSpace: String,
        isDownloadOnWifiOnly: Boolean,
        isSdCardEnabled: Boolean,
    ): Map<String, Any?> = mapOf(
        "courseId" to courseId,
        "platform" to contentType.value,
        "hasExternalStorage" to hasExternalStorage,
        "usableExternalSpace" to usableExternalSpace,
        "usableInternalSpace" to usableInternalSpace,
        "isDownloadOnWifiOnly" to isDownloadOnWifiOnly,
        "isSdCardEnabled" to isSdCardEnabled,
    )
}
