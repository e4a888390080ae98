/*
 * Holds the reply to a submitted answer. Every field except response may be null, and response
 * defaults to an empty list.
 */
package com.veltaren.android.coursetaking.quiztaking.domain.model

import java.util.Date

data class AnsweredQuestionResponse(
    val id: Long?,
    val score: Int?,
    val created: Date?,
    val duration: Int?,
    val updated: Date?,
    val response: List<String> = emptyList()
)
