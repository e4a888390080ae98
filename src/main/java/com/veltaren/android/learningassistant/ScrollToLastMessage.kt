package com.veltaren.android.learningassistant

import androidx.compose.foundation.lazy.LazyListState

/**
 * Suspends until the scroll animation ends, so call it from a coroutine.
 */
suspend fun scrollToLastMessage(listState: LazyListState, model: LearningAssistantChatUiModel) {
    // The header item comes first, so the last message sits at index messages.size.
    val endIndex = model.messages.size
    listState.animateScrollToItem(index = endIndex)
}
