/*
 * Sends a Datadog event under a fixed logger name when a DRM license token is rejected. The one
 * method prefixes the caller's message, packs the token, license URL, course and lecture ids,
 * license type and the two time values into an attribute map, adds the experimental-player flag,
 * and logs it with no throwable.
 */
package com.veltaren.android.videoshared.analytics

import com.veltaren.android.analytics.datadog.AbstractDatadogLogger
import com.veltaren.android.dynamic.experiments.Experiments
import javax.inject.Inject

class DrmLicenseTokenDatadogLogger @Inject constructor() : AbstractDatadogLogger("android.videoplayer.drm.license.token") {

  fun logInvalidToken(message: String, token: String?, licenseUrl: String?, courseId: Long, lectureId: Long, licenseType: String?, currentTime: Long, expirationTime: Long) {
    val eventMessage = "DRM token invalid: $message"
    val eventData = mutableMapOf(
        "token" to token,
        "courseId" to courseId,
        "licenseUrl" to licenseUrl,
        "lectureId" to lectureId,
        "licenseType" to licenseType,
        "currentTime" to currentTime,
        "expirationTime" to expirationTime,
        "is_refactored_player" to Experiments.currentAndroidSet().useExperimentalVideoPlayer
    )

    log(eventMessage, throwable = null, attributes = eventData)
  }

  companion object {
    const val schemaVersion = 0
  }
}
