package com.veltaren.android.analytics.eventtracking.eventsV2.learningpath

import com.veltaren.android.analytics.eventtracking.eventnode.LearningPath
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The user enrolled in a learning path from a region of its page.
 */
class LearningPathEnrolled private constructor(
    val learningPath: LearningPath,
    val uiRegion: String,
) : ClientEvent() {
    enum class UiRegion(val value: String) {
        PATH_ENROLL_BUTTON("path_enroll_button"),
    }

    companion object {
        fun create(learningPathId: Long, isPublic: Boolean, uiRegion: UiRegion): LearningPathEnrolled =
            LearningPathEnrolled(LearningPath(learningPathId, isPublic), uiRegion.value)
    }
}
