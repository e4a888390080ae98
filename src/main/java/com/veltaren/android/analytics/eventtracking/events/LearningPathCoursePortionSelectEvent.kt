package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A course portion of a learning path was opened.
 */
class LearningPathCoursePortionSelectEvent(
    val learningPathId: Long,
    val courseId: Long,
    val portionId: Long,
    val isOwnedByUser: Boolean,
    val isUserEnrolled: Boolean,
    val isPublic: Boolean,
) : ClientEvent()
