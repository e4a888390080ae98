/*
 * Logs a provisioning-success event to Datadog with the provision and license URLs, either of
 * which may be null, and the experimental-player flag read at call time, through logWithPriority
 * rather than the plain log call.
 */
package com.veltaren.android.videoshared.analytics

import javax.inject.Inject

import com.veltaren.android.analytics.datadog.AbstractDatadogLogger
import com.veltaren.android.dynamic.experiments.Experiments

class DrmProvisionDataLogger @Inject constructor() : AbstractDatadogLogger("android.videoplayer.drm.provision") {
  fun logProvisionSuccess(provisionUrl: String?, licenseUrl: String?) {
    val eventData = mutableMapOf<String, Any?>(
        "provisionUrl" to provisionUrl,
        "licenseUrl" to licenseUrl,
        "is_refactored_player" to Experiments.currentAndroidSet().useExperimentalVideoPlayer
    )

    logWithPriority(message = "provision success", throwable = null, attributes = eventData)
  }
}
