package com.veltaren.android.analytics.eventtracking.eventsV2.studysession

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The study session length was changed, in minutes.
 */
class StudySessionDurationEdited(
    val previousDuration: Int,
    val editedDuration: Int,
) : ClientEvent()
