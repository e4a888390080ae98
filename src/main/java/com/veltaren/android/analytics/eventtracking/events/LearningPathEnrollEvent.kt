package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The user enrolled in a learning path.
 */
class LearningPathEnrollEvent private constructor(
    val learningPathId: Long,
    val isOwnedByUser: Boolean,
    val isPublic: Boolean,
) : ClientEvent() {
    companion object {
        fun create(learningPathId: Long, isOwnedByUser: Boolean, isPublic: Boolean): LearningPathEnrollEvent =
            LearningPathEnrollEvent(learningPathId, isOwnedByUser, isPublic)
    }
}
