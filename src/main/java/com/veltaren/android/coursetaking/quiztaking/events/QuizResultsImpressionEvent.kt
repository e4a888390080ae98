package com.veltaren.android.coursetaking.quiztaking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The event that we publish when the user views the quiz results page.
 */
data class QuizResultsImpressionEvent(
    val quizId: Long,
    val numQuestions: Int,
    val numberCorrectAnswers: Int,
) : ClientEvent()
