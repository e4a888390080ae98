package com.veltaren.android.analytics.eventtracking.eventsV2.learningpath

import com.veltaren.android.analytics.eventtracking.eventnode.LearningPath
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Every item of a learning path is done.
 */
class LearningPathCompleted private constructor(
    val learningPath: LearningPath,
) : ClientEvent() {
    companion object {
        fun create(learningPathId: Long, isPublic: Boolean): LearningPathCompleted =
            LearningPathCompleted(LearningPath(learningPathId, isPublic))
    }
}
