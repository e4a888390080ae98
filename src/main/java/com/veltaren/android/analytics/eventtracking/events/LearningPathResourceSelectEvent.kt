package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A resource of a learning path was opened.
 */
class LearningPathResourceSelectEvent(
    val learningPathId: Long,
    val resourceId: Long,
    val isOwnedByUser: Boolean,
    val isUserEnrolled: Boolean,
    val isPublic: Boolean,
) : ClientEvent()
