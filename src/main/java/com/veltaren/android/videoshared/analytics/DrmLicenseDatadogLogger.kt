package com.veltaren.android.videoshared.analytics

import com.veltaren.android.analytics.datadog.AbstractDatadogLogger
import javax.inject.Inject

/**
 * Logs DRM license fetches under the "android.videoplayer.drm.license" logger name.
 */
class DrmLicenseDatadogLogger @Inject constructor() : AbstractDatadogLogger("android.videoplayer.drm.license")
