package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Measured durations of a piece of work.
 */
class PerformanceSummaryEvent(
    val measures: List<PerformanceMeasure>,
) : ClientEvent()
