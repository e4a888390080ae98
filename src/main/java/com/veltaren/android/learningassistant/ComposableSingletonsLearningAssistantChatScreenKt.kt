/*
 * Shared composable lambdas for the chat screen's input placeholder and send icon are defined
 * here, along with three previews that each render LearningAssistantChatScreen with one fixed
 * message. Each preview builds its own navigator and passes that navigator's listState to the
 * screen. The previews differ only in the message's role, whether a code block is attached, and
 * the role given as the model's second argument. In all three, every callback is a no-op and the
 * error state is constructed with false.
 */
package com.veltaren.android.learningassistant

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.graphql.data.LearningAssistantChatCodeBlock
import com.veltaren.android.ufg.R

// Content shown inside the chat's AnimatedVisibility.
internal val loadingIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    LoadingMessageIndicator()
}

/**
 * The placeholder uses the same send_message string that the send icon uses as its content
 * description. Its color and text style come from AppTheme, so they follow the active theme.
 */
internal val sendMessagePlaceholder: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.send_message),
        color = AppTheme.colors.placeholderText,
        style = AppTheme.typography.inputText,
    )
}

/**
 * fillMaxSize lets the arrow take the whole slot the caller provides, and padding by
 * common_side_padding_8 then insets it. The tint recolors the drawable with the theme's iconTint.
 */
internal val sendMessageIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_arrow_up),
        contentDescription = stringResource(R.string.send_message),
        modifier = Modifier.fillMaxSize().padding(dimensionResource(R.dimen.common_side_padding_8)),
        colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
    )
}

/**
 * Renders a single USER message, with USER also passed as the model's second argument.
 */
@Composable
internal fun LearningAssistantRightAlignedChatMessagePreview() {
    // Building the navigator locally lets one instance supply both the navigator argument and
    // navigator.listState further down.
    val navigator = LearningAssistantRouteNavigator.Builder().build()
    LearningAssistantChatScreen(
        Modifier,
        navigator,
        LearningAssistantChatUiModel(
            listOf(
                LearningAssistantChatUiModel.Message("What are kotlin coroutines?", LearningAssistantChatRole.USER),
            ),
            LearningAssistantChatRole.USER,
        ),
        {},
        { _, _ -> },
        navigator.listState,
        {},
        LearningAssistantErrorState(false),
        {},
        SuggestedPromptsState(),
    )
}

/**
 * Renders one ASSISTANT message that carries a code block: an id, a two-line Java snippet split by
 * "\n", and "java" as the final argument.
 */
@Composable
internal fun LearningAssistantLeftAlignedChatMessagePreview() {
    val navigator = LearningAssistantRouteNavigator.Builder().build()
    LearningAssistantChatScreen(
        Modifier,
        navigator,
        LearningAssistantChatUiModel(
            listOf(
                LearningAssistantChatUiModel.Message(
                    "Sample code using for loops in java?",
                    LearningAssistantChatRole.ASSISTANT,
                    codeBlock = LearningAssistantChatCodeBlock(
                        "123",
                        "System.out.println(\"Basic for loop:\");\nfor (int i = 0; i < 5; i++) { System.out.print(i + \" \"); }",
                        "java",
                    ),
                ),
            ),
            LearningAssistantChatRole.ASSISTANT,
        ),
        {},
        { _, _ -> },
        navigator.listState,
        {},
        LearningAssistantErrorState(false),
        {},
        SuggestedPromptsState(),
    )
}

/**
 * The message uses the SYSTEM role while the model's second argument stays USER. In the other two
 * previews, these two roles match.
 */
@Composable
internal fun LearningAssistantTextFallbackPreview() {
    val navigator = LearningAssistantRouteNavigator.Builder().build()
    LearningAssistantChatScreen(
        Modifier,
        navigator,
        LearningAssistantChatUiModel(
            listOf(
                LearningAssistantChatUiModel.Message(
                    "This is a fallback text received from the server",
                    LearningAssistantChatRole.SYSTEM,
                ),
            ),
            LearningAssistantChatRole.USER,
        ),
        {},
        { _, _ -> },
        navigator.listState,
        {},
        LearningAssistantErrorState(false),
        {},
        SuggestedPromptsState(),
    )
}
