/*
 * Holds a quiz id together with its number of questions.
 */
package com.veltaren.android.analytics.eventtracking.eventnode

data class Quiz(
    val id: Long,
    val numberOfQuestions: Int
)
