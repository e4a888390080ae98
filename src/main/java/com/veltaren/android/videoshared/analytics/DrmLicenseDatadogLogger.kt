package com.veltaren.android.videoshared.analytics

import com.veltaren.android.analytics.datadog.AbstractDatadogLogger

class DrmLicenseDatadogLogger : AbstractDatadogLogger("android.videoplayer.drm.license")
