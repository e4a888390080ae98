package com.veltaren.android.analytics.eventtracking.eventsV2.studysession

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A study session of the given number of minutes ran to its end.
 */
class StudySessionCompleted(
    val timerDuration: Int,
) : ClientEvent()
