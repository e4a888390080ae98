/*
 * Client event holding a quiz id, an index and a question id.
 */
package com.veltaren.android.coursetaking.quiztaking.events

import com.veltaren.eventtracking.nodes.ClientEvent

data class QuizResponseSubmitEvent(
    val quizId: Long,
    val index: Int,
    val questionId: Long,
) : ClientEvent()
