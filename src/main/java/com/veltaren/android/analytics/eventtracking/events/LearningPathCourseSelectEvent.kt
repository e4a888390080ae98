package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A course of a learning path was opened.
 */
class LearningPathCourseSelectEvent(
    val learningPathId: Long,
    val courseId: Long,
    val isOwnedByUser: Boolean,
    val isUserEnrolled: Boolean,
    val isPublic: Boolean,
) : ClientEvent()
