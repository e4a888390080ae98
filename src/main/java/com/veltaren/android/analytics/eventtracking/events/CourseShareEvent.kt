package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A course was shared.
 */
class CourseShareEvent(
    val courseId: Long,
) : ClientEvent()
