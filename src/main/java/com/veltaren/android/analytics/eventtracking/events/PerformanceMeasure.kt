/*
 * Holds one named timing sample as a start time plus duration.
 */
package com.veltaren.android.analytics.eventtracking.events

data class PerformanceMeasure(
    val name: String,
    val startTime: Long,
    val duration: Long,
)
