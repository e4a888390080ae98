package com.veltaren.android.analytics.eventtracking.eventsV2.studysession

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A study session was paused with timeRemaining seconds left of a timerDuration-minute session.
 */
class StudySessionPaused private constructor(
    val timeRemaining: Long,
    val timerDuration: Int,
) : ClientEvent() {
    companion object {
        fun create(timeRemaining: Long, timerDuration: Int): StudySessionPaused =
            StudySessionPaused(timeRemaining, timerDuration)
    }
}
