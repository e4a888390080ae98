package com.veltaren.android.coursetaking.quiztaking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The event that we publish when the user completes a quiz.
 */
data class QuizCompleteEvent(
    val quizAttemptNumber: Long,
    val numAssessments: Int,
) : ClientEvent()
