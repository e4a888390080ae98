package com.veltaren.android.analytics.eventtracking.eventsV2.lecture

import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventnode.LearningPath
import com.veltaren.android.analytics.eventtracking.eventnode.Lecture
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A lecture was completed, in a course and, when taken there, within a learning path.
 */
class LectureCompleted(
    val lecture: Lecture,
    val course: Course,
    val learningPath: LearningPath? = null
) : ClientEvent()
