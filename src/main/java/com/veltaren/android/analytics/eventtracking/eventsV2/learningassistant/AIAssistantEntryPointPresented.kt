package com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * An entry point to the learning assistant was shown in a chat context and region.
 */
class AIAssistantEntryPointPresented private constructor(
    val chatContext: String,
    val uiRegion: String,
) : ClientEvent() {
    companion object {
        fun create(chatContext: String, uiRegion: String): AIAssistantEntryPointPresented =
            AIAssistantEntryPointPresented(chatContext, uiRegion)
    }
}
