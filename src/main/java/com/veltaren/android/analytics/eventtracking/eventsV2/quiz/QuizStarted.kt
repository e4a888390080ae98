package com.veltaren.android.analytics.eventtracking.eventsV2.quiz

import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventnode.Quiz
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A new quiz attempt was started.
 */
class QuizStarted(
    val quiz: Quiz,
    val course: Course?,
) : ClientEvent()
