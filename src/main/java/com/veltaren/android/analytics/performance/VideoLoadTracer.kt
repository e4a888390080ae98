/*
 * Shared video-load trace with start and end timestamps, both starting at -1.
 */
package com.veltaren.android.analytics.performance

internal object VideoLoadTracer : AbstractTracer() {
    override fun getTraceName() = "Video Load"
    var startTime: Long = -1L
    var endTime: Long = -1L
}
