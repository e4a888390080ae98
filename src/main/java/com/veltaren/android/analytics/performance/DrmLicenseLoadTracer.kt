/*
 * Shared DRM license trace with start, request and loaded timestamps, each starting at -1.
 */
package com.veltaren.android.analytics.performance

internal object DrmLicenseLoadTracer : AbstractTracer() {
    override fun getTraceName() = "DRM License Load"
    var startTime: Long = -1L
    var requestTime: Long = -1L
    var loadedTime: Long = -1L

}
