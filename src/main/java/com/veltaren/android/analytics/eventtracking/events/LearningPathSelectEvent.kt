package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A learning path was opened.
 */
class LearningPathSelectEvent(
    val learningPathId: Long,
) : ClientEvent()
