package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A note created, updated or deleted (interactionType) from a place in course taking (objectType).
 */
class CourseTakingNoteActionEvent(
    val header: CourseTakingHeader,
    val interactionType: String,
    val objectType: String
) : ClientEvent()
