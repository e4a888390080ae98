/*
 * Discovery unit holding suggested assistant prompts.
 */
package com.veltaren.android.discover

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.graphql.data.LearningAssistantSuggestedPrompt

@JsonAutoDetect
class DiscoveryAIAssistant(val suggestedPrompts: List<LearningAssistantSuggestedPrompt> = emptyList()) : DiscoveryUnit {
    /**
     * Any two instances are equal whatever their prompts, and hashCode returns the class hash so
     * equal instances share it.
     */
    override fun equals(other: Any?) = other is DiscoveryAIAssistant

    override fun hashCode(): Int {
        return DiscoveryAIAssistant::class.java.hashCode()
    }
}
