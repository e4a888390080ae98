/*
 * Shared asset-load trace; startTime starts at -1 until set.
 */
package com.veltaren.android.analytics.performance

internal object AssetLoadTracer : AbstractTracer() {
    override fun getTraceName() = "Asset Load"
    var startTime: Long = -1L
}
