package com.veltaren.android.analytics.eventtracking.eventsV2.learningpath

import com.veltaren.android.analytics.eventtracking.eventnode.LearningPath
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The user left a learning path; isOwner tells whether they made it.
 */
class LearningPathUnenrolled private constructor(
    val learningPath: LearningPath,
    val isOwner: Boolean,
) : ClientEvent() {
    companion object {
        fun create(learningPathId: Long, isPublic: Boolean, isOwner: Boolean): LearningPathUnenrolled =
            LearningPathUnenrolled(LearningPath(learningPathId, isPublic), isOwner)
    }
}
