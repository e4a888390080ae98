package com.veltaren.android.analytics.eventtracking.eventsV2.course

import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Every lecture of a course is done.
 */
class CourseCompleted(
    val course: Course,
) : ClientEvent()
