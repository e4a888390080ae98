package com.veltaren.android.analytics.eventtracking.eventsV2.studysession

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A study session timer was started for the given number of minutes.
 */
data class StudySessionStarted(
    val timerDuration: Int,
) : ClientEvent()
