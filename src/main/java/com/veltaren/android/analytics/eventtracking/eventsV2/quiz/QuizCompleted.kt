package com.veltaren.android.analytics.eventtracking.eventsV2.quiz

import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventnode.Quiz
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A quiz attempt was finished with its score (the share of answered questions).
 */
class QuizCompleted(
    val quiz: Quiz,
    val course: Course?,
    val quizAttemptId: Long?,
    val score: Float,
    val score100: Int?,
) : ClientEvent()
