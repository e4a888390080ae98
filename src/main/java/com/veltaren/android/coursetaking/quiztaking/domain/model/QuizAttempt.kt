/*
 * Holds one quiz attempt: its id, the ids of its completed assessments, and a nullable completion
 * time.
 */
package com.veltaren.android.coursetaking.quiztaking.domain.model

import org.threeten.bp.Instant

data class QuizAttempt(
    val quizAttemptId: Long,
    val completedAssessments: List<Long>,
    val completionTime: Instant?
)
