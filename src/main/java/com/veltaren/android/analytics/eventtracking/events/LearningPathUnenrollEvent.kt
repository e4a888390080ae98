package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The user left a learning path.
 */
class LearningPathUnenrollEvent private constructor(
    val learningPathId: Long,
    val isOwnedByUser: Boolean,
    val isPublic: Boolean,
) : ClientEvent() {
    companion object {
        fun create(learningPathId: Long, isOwnedByUser: Boolean, isPublic: Boolean): LearningPathUnenrollEvent =
            LearningPathUnenrollEvent(learningPathId, isOwnedByUser, isPublic)
    }
}
