package com.veltaren.android.videoshared.analytics

import com.veltaren.android.analytics.datadog.AbstractDatadogLogger

/**
 * Logs DRM license fetches under the "android.videoplayer.drm.license" logger name.
 */
class DrmLicenseDatadogLogger : AbstractDatadogLogger("android.videoplayer.drm.license")
