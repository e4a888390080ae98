package com.veltaren.android.videoshared.analytics

import com.veltaren.android.analytics.datadog.AbstractDatadogLogger
import javax.inject.Inject

class DrmLicenseDatadogLogger @Inject constructor() : AbstractDatadogLogger("android.videoplayer.drm.license")
