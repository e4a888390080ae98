/*
 * Creates a ClientEvent for a submitted assistant chat message, keyed by a chat session id and a
 * user message id. ofMessage turns the optional course and related-entity ids into Course and
 * Entity nodes.
 */
package com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant

import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventnode.Entity
import com.veltaren.eventtracking.nodes.ClientEvent

class AIAssistantMessageSubmitted private constructor(
    val chatType: String?,
    val chatSessionId: String,
    val userMessageId: String,
    val course: Course? = null,
    val relatedEntity: Entity? = null,
) : ClientEvent() {
    companion object {
        fun ofMessage(
            courseId: Long?,
            chatType: String?,
            relatedEntityId: Long?,
            chatSessionId: String,
            userMessageId: String,
            lectureType: String,
        ): AIAssistantMessageSubmitted {
            // A null courseId yields a null course, so the event then carries no Course node.
            val course = courseId?.let {
                Course(
                    it,
                )
            }
            // relatedEntityId follows the same rule, where null leaves relatedEntity null.
            val relatedEntity = relatedEntityId?.let {
                Entity(
                    it,
                )
            }
            // The positional arguments must match the constructor order: chatType, chatSessionId,
            // userMessageId, course, relatedEntity.
            return AIAssistantMessageSubmitted(chatType, chatSessionId, userMessageId, course, relatedEntity)
        }
    }
}
