/*
 * Fills the chat's lazy list with one header item, holding the title, a spacer and the disclaimer,
 * and then one item for each message in the model. The disclaimer shows only while the chat has no
 * user message. The feedback and input-toggle callbacks go unchanged to every message item.
 */
package com.veltaren.android.learningassistant

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.veltaren.android.ufg.R

fun LazyListScope.chatMessageItems(
    model: LearningAssistantChatUiModel,
    closeBottomSheet: () -> Unit,
    chatContainsUserMessage: Boolean,
    onFeedbackIconClickListener: (String, LearningAssistantFeedbackOption) -> Unit,
    toggleChatInputField: (isVisible: Boolean) -> Unit
) {
    // The header is a single item at index 0, so message i sits at index i + 1.
    item {
        ShowTitle(closeBottomSheet)
        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.common_side_padding_24)))

        AnimatedVisibility(visible = !chatContainsUserMessage) {
            Column(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.common_side_padding_24)),
            ) {
                DisclaimerSection()
            }
        }
    }
    items(model.messages) { message ->
        ChatItem(
            message = message,
            onFeedbackIconClickListener = onFeedbackIconClickListener,
            toggleChatInputField = toggleChatInputField
        )
    }
}
