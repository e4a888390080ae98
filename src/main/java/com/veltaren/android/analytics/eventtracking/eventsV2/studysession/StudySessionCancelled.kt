package com.veltaren.android.analytics.eventtracking.eventsV2.studysession

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A timerDuration-minute study session was cancelled.
 */
class StudySessionCancelled private constructor(
    val timerDuration: Int,
) : ClientEvent() {
    companion object {
        fun create(timerDuration: Int): StudySessionCancelled = StudySessionCancelled(timerDuration)
    }
}
