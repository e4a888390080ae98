/*
 * Renders a learning-assistant chat as a Compose bottom sheet. The sheet holds a scrolling list of
 * messages above an input area. LearningAssistantChatScreen forwards everything to ChatScreen.
 * ChatScreen either shows an initialization error or lays out the title, the disclaimer and the
 * messages, then stacks suggested prompts and the ChatBox below them. ChatItem sends each message
 * to a user bubble or to one assistant variant: course cards, lecture cards, a code block or a
 * text bubble. Three pieces of state are shared across calls: text bubbles flip ChatScreen's
 * input-disable flag while they compose, error flags are cleared once their snackbar is shown, and
 * feedback toggles write back into the message's feedback object.
 */
package com.veltaren.android.learningassistant

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.veltaren.android.activity.clp.ClpActivity
import com.veltaren.android.analytics.eventtracking.eventnode.AIAssistantSuggestionPrompt
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.AIAssistantSuggestionPromptSelected
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.LearningAssistantUiRegion
import com.veltaren.android.commonui.compose.BottomSheetTitle
import com.veltaren.android.commonui.compose.ErrorWithRefresh
import com.veltaren.android.commonui.compose.StarRatingBar
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.compose.theme.Colors
import com.veltaren.android.graphql.data.LearningAssistantChatCodeBlock
import com.veltaren.android.graphql.data.LearningAssistantSuggestedPrompt
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import kotlin.math.roundToInt

/**
 * Owns its own text, error and warning state, so callers see the input only through
 * onSendChatClickListener. Every edit rechecks the length against LIMIT, and the send button
 * ignores blank input.
 */
@Composable
fun ChatBox(
    modifier: Modifier,
    onSendChatClickListener: (String) -> Unit,
    showSnackbar: (String) -> Unit,
    enabled: Boolean,
) {
    // A TextFieldValue keeps the cursor and selection along with the text; after a send it is
    // replaced wholesale by an empty value.
    var chatBoxValue by remember {
        mutableStateOf(TextFieldValue(""))
    }

    // Recomputed on every edit, so deleting back under LIMIT clears the error state and re-enables
    // sending.
    var invalidInput by remember {
        mutableStateOf(false)
    }

    // Latch for the over-limit snackbar. Nothing here resets it, so the warning appears at most
    // once while this ChatBox stays in composition, even if the user trims the text and exceeds
    // the limit again.
    var maxWordsShown by remember {
        mutableStateOf(false)
    }

    Row(
        modifier = modifier
            .padding(
                dimensionResource(id = R.dimen.common_side_padding_16)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // isError tints the field while the text is over LIMIT. The enabled parameter comes from
        // ChatScreen, which passes false while an assistant reply is loading.
        TextField(
            value = chatBoxValue,
            onValueChange = { textFieldValue ->
                chatBoxValue = textFieldValue
                invalidInput = chatBoxValue.text.length > LIMIT
            },
            modifier = Modifier
                .weight(1f, true)
                .padding(
                    dimensionResource(id = R.dimen.common_side_padding_4)
                )
                .border(
                    width = dimensionResource(id = R.dimen.common_side_padding_1),
                    color = AppTheme.colors.textPrimary,
                    shape = RectangleShape
                ),
            enabled = enabled,
            textStyle = AppTheme.typography.body,
            isError = invalidInput,
            shape = RoundedCornerShape(
                dimensionResource(id = R.dimen.common_side_padding_8)
            ),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = AppTheme.colors.colorBackground,
                unfocusedContainerColor = AppTheme.colors.colorBackground,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_8)))
        // Whitespace-only text is ignored and left in the field. Otherwise the raw, untrimmed text
        // is handed out and the field is cleared. The button's own enabled state depends on the
        // length check alone.
        IconButton(
            onClick = {
                if (chatBoxValue.text.isNotBlank()) {
                    onSendChatClickListener(chatBoxValue.text)
                    chatBoxValue = TextFieldValue("")
                }
            },
            enabled = !invalidInput,
            modifier = Modifier
                .clip(RectangleShape)
                .background(AppTheme.colors.clickableTextColor)
                .align(Alignment.CenterVertically)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_ula_avatar),
                contentDescription = null
            )
        }
    }

    // Warn once when the input grows past the limit
    if (invalidInput && !maxWordsShown) {
        // The latch is set before the snackbar call, so the recomposition this write triggers sees
        // it as true and does not warn again. Example: typing the 1501st character sets
        // invalidInput, shows one snackbar, and later edits show none.
        maxWordsShown = true
        showSnackbar(stringResource(id = R.string.max_words_exceeded))
    }
}

/**
 * Only the USER role gets the plain right-aligned bubble. Every other role goes through the
 * assistant dispatcher, which handles loading, rich results and feedback.
 */
@Composable
fun ChatItem(
    message: LearningAssistantChatUiModel.Message,
    onFeedbackIconClickListener: (String, LearningAssistantFeedbackOption) -> Unit,
    toggleChatInputField: (Boolean) -> Unit,
) {
    if (message.role == LearningAssistantChatRole.USER) {
        ChatItemUserMessage(message)
    } else {
        ChatItemAssistantMessage(message, onFeedbackIconClickListener, toggleChatInputField)
    }
}

/**
 * Picks exactly one renderer, by priority: courses, then lectures, then code block, then text. A
 * message with both course results and a code block shows only the courses. If no branch matches
 * (not loading, blank text and fallback, no lists, no code), nothing is drawn for the message.
 */
@Composable
fun ChatItemAssistantMessage(
    message: LearningAssistantChatUiModel.Message,
    onFeedbackIconClickListener: (String, LearningAssistantFeedbackOption) -> Unit,
    toggleChatInputField: (Boolean) -> Unit,
) {
    // Copied to a local val so the null check in the when branch smart-casts it to non-null.
    val codeBlock = message.codeBlock
    when {
        message.courseFields.isNotEmpty() -> {
            ChatItemTypeCourse(message)
        }

        message.lectureFields.isNotEmpty() -> {
            ChatItemTypeLecture(message)
        }

        codeBlock != null -> {
            ChatItemTypeCodeBlock(codeBlock)
        }

        message.showLoading || message.text.isNotBlank() || message.fallbackText.isNotBlank() -> {
            ChatItemTypeTextMessage(message, onFeedbackIconClickListener, toggleChatInputField)
        }
    }
}

/**
 * Shows the code content verbatim in monospace on inverted theme colours. Unlike text bubbles, it
 * applies no bold parsing.
 */
@Composable
fun ChatItemTypeCodeBlock(codeBlock: LearningAssistantChatCodeBlock) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                PaddingValues(
                    start = dimensionResource(id = R.dimen.common_side_padding_36),
                    top = 0.dp,
                    end = dimensionResource(id = R.dimen.common_side_padding_16),
                    bottom = 0.dp
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .background(AppTheme.colors.textPrimary)
                .padding(dimensionResource(id = R.dimen.common_side_padding_16)),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = codeBlock.content,
                color = AppTheme.colors.textPrimaryInverse,
                fontFamily = FontFamily.Monospace,
                style = AppTheme.typography.body
            )
        }
    }
}

@Composable
fun ChatItemTypeCourse(message: LearningAssistantChatUiModel.Message) {
    Column(modifier = Modifier
        .wrapContentHeight()
        .sidePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LearningProductHeader(sectionTitle = stringResource(id = R.string.courses))
        // Each card is preceded by a spacer, so the first card also sits below the header with a
        // gap.
        for (course in message.courseFields) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
            // Strip the surrounding brackets of the list's text form
            val subTitle = course.instructors.toString().drop(1).dropLast(1)
            // Rounds to one decimal place: 4.56 becomes 45.6, rounds to 46 and divides to 4.6f.
            // Dividing by a Float literal keeps the result fractional rather than integer.
            val roundedNumber = ((course.averageRating * 10).roundToInt()) / 10.0f
            // Passing a rating (never null here) makes the card show the ratings row instead of a
            // duration.
            LearningProductCard(
                courseId = course.id.toLong(),
                image = course.images,
                learningProductTitle = course.title,
                learningProductSubTitle = subTitle,
                courseRating = roundedNumber,
                totalReviews = course.numRating,
                lectureDuration = null
            )
        }
    }
}

@Composable
fun ChatItemTypeLecture(message: LearningAssistantChatUiModel.Message) {
    Column(modifier = Modifier
        .wrapContentHeight()
        .sidePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LearningProductHeader(sectionTitle = stringResource(id = R.string.lectures))
        for (lecture in message.lectureFields) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
            // The lecture's course id is used for navigation, so tapping a lecture opens its
            // course. The rating is null, so the card falls through to the duration row, which
            // takes seconds.
            LearningProductCard(
                courseId = lecture.courseId.toLong(),
                image = lecture.thumbnail,
                learningProductTitle = lecture.lectureTitle,
                learningProductSubTitle = lecture.courseTitle,
                courseRating = null,
                totalReviews = 0,
                lectureDuration = lecture.durationInSeconds
            )
        }
    }
}

/**
 * Draws the avatar and a bubble that shows either a loading spinner or the bold-parsed text with
 * feedback icons. It also reports to ChatScreen whether input should be disabled.
 */
@Composable
fun ChatItemTypeTextMessage(
    message: LearningAssistantChatUiModel.Message,
    onFeedbackIconClickListener: (String, LearningAssistantFeedbackOption) -> Unit,
    toggleChatInputField: (Boolean) -> Unit
) {
    // The fallback applies when the primary text is blank, not only when it is empty. Example:
    // text "  " with fallback "Sorry" shows "Sorry".
    val text = message.text.ifBlank { message.fallbackText }
    Column(modifier = Modifier
        .wrapContentHeight()
        .sidePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_ula_avatar),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Bottom)
            )
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_4)))
            // RoundedCornerShape(48.dp, 0.dp) rounds only the top-start corner. The user bubble
            // mirrors this by rounding only the top-end corner.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(48.dp, 0.dp))
                    .background(AppTheme.colors.colorBackgroundHighlight)
                    .padding(dimensionResource(id = R.dimen.common_side_padding_16)),
                contentAlignment = Alignment.TopStart
            ) {
                when {
                    message.showLoading && message.role == LearningAssistantChatRole.ASSISTANT -> {
                        // Called during composition to disable ChatScreen's input while the reply
                        // is pending. Every text bubble writes the same flag as it composes, so
                        // its value comes from whichever such bubble composed most recently.
                        toggleChatInputField(true)
                        CircularProgressIndicator(
                            modifier = Modifier
                                .height(dimensionResource(id = R.dimen.common_side_padding_24))
                                .width(dimensionResource(id = R.dimen.common_side_padding_24))
                                .align(Alignment.CenterStart),
                            color = Colors.chatText,
                        )
                    }
                    else -> {
                        // Any finished text bubble re-enables the input, which is how the field
                        // unlocks once the loading message is replaced by its reply.
                        toggleChatInputField(false)
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = boldAnnotated(text),
                                color = Colors.chatText,
                                style = AppTheme.typography.body,
                            )
                            // Thumbs up and down appear only on assistant replies, never on other
                            // roles reaching this branch.
                            if (message.role == LearningAssistantChatRole.ASSISTANT) {
                                FeedbackIcons(onFeedbackIconClickListener, message)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Turns **marked** runs into bold spans and keeps everything else as plain text. Example: for "a
 * **b** c" the match covers indices 2..6, so "a " is appended, then bold "b", then lastIndex
 * becomes 7 and " c" is appended.
 */
private fun boldAnnotated(
    text: String
) = buildAnnotatedString {
    // Non-greedy, so "**x** and **y**" gives two separate bold spans instead of one. The dot does
    // not match line breaks, so a marker pair spanning lines stays literal, as does a lone "**".
    val regex = Regex("\\*\\*(.*?)\\*\\*")
    var lastIndex = 0

    regex.findAll(text).forEach { match ->
        append(text.substring(lastIndex, match.range.first))
        val boldText = match.groupValues[1]
        pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
        append(boldText)
        pop()
        // range.last is the inclusive index of the closing asterisk, hence the +1.
        lastIndex = match.range.last + 1 // Adjust to skip the matched bold text
    }

    // Adds any tail after the last match, or the whole string when there were no matches at all.
    if (lastIndex < text.length) {
        append(text.substring(lastIndex))
    }
}


/**
 * User text is shown as-is, with no bold parsing, in a bubble pushed to the end edge of a
 * full-width column.
 */
@Composable
fun ChatItemUserMessage(message: LearningAssistantChatUiModel.Message) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .sidePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.End)
                .clip(RoundedCornerShape(0.dp, 48.dp))
                .background(AppTheme.colors.colorBackgroundHighlight)
                .padding(dimensionResource(id = R.dimen.common_side_padding_16)),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = message.text,
                color = Colors.chatText,
                style = AppTheme.typography.body
            )
        }
    }
}

/**
 * Lays out the whole chat sheet and owns the input-disable flag. It also turns the one-shot error
 * flags into snackbars.
 */
@Composable
fun ChatScreen(
    modifier: Modifier,
    routeNavigator: LearningAssistantRouteNavigator,
    model: LearningAssistantChatUiModel,
    onSendChatClickListener: (String) -> Unit,
    onFeedbackIconClickListener: (String, LearningAssistantFeedbackOption) -> Unit,
    closeBottomSheet: () -> Unit,
    showSnackbar: (String) -> Unit,
    errorState: LearningAssistantErrorState,
    onErrorRefreshClick: () -> Unit,
    suggestedPromptsState: SuggestedPromptsState,
) {
    // Owned here, written by text bubbles through toggleChatInputField and read by ChatBox's
    // enabled parameter.
    var disableChatInputField by remember {
        mutableStateOf(false)
    }
    // Remembered so every item receives the same lambda instance across recompositions, rather
    // than a new one each time.
    val toggleChatInputField: (Boolean) -> Unit = remember {
        { disable: Boolean -> disableChatInputField = disable }
    }
    // An initialization error replaces the entire chat with the title and a refresh action. The
    // early return skips the list, the input and the snackbar checks below.
    if (errorState.hasInitializationError) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(AppTheme.colors.colorBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ShowTitle(closeBottomSheet)
            ErrorWithRefresh(
                errorMessage = stringResource(id = R.string.ai_assistant_initialization_error),
                onRefresh = onErrorRefreshClick,
            )
        }
        return
    }

    // Each flag is cleared right after its snackbar so later recompositions do not repeat it. Only
    // one snackbar is shown per composition; if both flags are set, the feedback error waits for a
    // later composition.
    if (errorState.hasServerResponseError) {
        showSnackbar(stringResource(id = R.string.ai_assistant_llm_response_error))
        errorState.hasServerResponseError = false
    } else if (errorState.hasFeedbackError) {
        showSnackbar(stringResource(id = R.string.feedback_send_error))
        errorState.hasFeedbackError = false
    }

    // A single user message anywhere in the list is enough to hide the suggested prompts.
    val chatContainsUserMessage = model.messages.any { it.role == LearningAssistantChatRole.USER }
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.colorBackground)
    ) {
        val (messageList, chatInput) = createRefs()
        val listState = rememberLazyListState()
        // Keyed on the message count, so a message whose text grows in place does not trigger a
        // scroll, but each new message does. The target index also counts the title and disclaimer
        // rows that precede the messages.
        LaunchedEffect(model.messages.size) {
            listState.animateScrollToItem(model.messages.size)
        }
        // Constrained between the top of the sheet and the top of the input column.
        // fillToConstraints makes its height exactly that gap, so the list shrinks as the prompts
        // or the input grow.
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(messageList) {
                    top.linkTo(parent.top)
                    bottom.linkTo(chatInput.top)
                    height = Dimension.fillToConstraints
                }
        ) {
            // The title and disclaimer are list items, so they scroll away with the conversation
            // instead of staying pinned.
            item {
                ShowTitle(closeBottomSheet)
            }
            item {
                DisclaimerSection()
            }
            items(model.messages) { message ->
                ChatItem(message, onFeedbackIconClickListener, toggleChatInputField)
            }
        }
        // Pinned to the bottom edge. Its measured height sets where the message list ends.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(chatInput) {
                    bottom.linkTo(parent.bottom)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CheckForSuggestedPrompts(
                suggestedPromptsState,
                onSendChatClickListener,
                chatContainsUserMessage
            )
            // Disabled while a text bubble reports a pending assistant reply.
            ChatBox(
                modifier = Modifier.fillMaxWidth(),
                onSendChatClickListener = onSendChatClickListener,
                showSnackbar = showSnackbar,
                enabled = !disableChatInputField
            )
        }
    }
}

/**
 * Composes nothing when there are no prompts. Otherwise it shows them until the first user
 * message, then animates them out.
 */
@Composable
fun CheckForSuggestedPrompts(
    suggestedPromptsState: SuggestedPromptsState,
    onSendChatClickListener: (String) -> Unit,
    chatContainsUserMessage: Boolean
) {
    val suggestedPrompts = suggestedPromptsState.suggestedPrompts
    if (suggestedPrompts.isNotEmpty()) {
        // Driven by chatContainsUserMessage, so the prompts disappear as soon as a prompt tap or a
        // typed message adds a user message.
        AnimatedVisibility(visible = !chatContainsUserMessage) {
            SuggestedPromptsSection(
                modifier = Modifier.fillMaxWidth(),
                prompts = suggestedPrompts,
                courseTopic = suggestedPromptsState.courseTopic,
                onSendChatClickListener = onSendChatClickListener
            )
        }
    }
}

/**
 * The number comes from Float.toString, so a rating of 4.0 shows as "4.0". The star bar receives
 * the same value, and the review count is formatted by the string resource.
 */
@Composable
fun CourseRatingsSection(rating: Float, totalReviews: Int) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = rating.toString(),
            color = Colors.rating,
            style = AppTheme.typography.xsTextBold
        )

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_4)))

        StarRatingBar(
            modifier = Modifier
                .size(
                    width = dimensionResource(id = R.dimen.common_side_padding_80),
                    height = dimensionResource(id = R.dimen.common_side_padding_14)
                ),
            rating = rating
        )

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_4)))

        Text(
            text = stringResource(id = R.string.number_of_reviews_parenthesis, totalReviews),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.xsText
        )
    }
}

@Composable
fun DisclaimerSection() {
    // A fixed header and disclaimer text, with extra top padding above them.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .sidePadding()
            .padding(
                top = dimensionResource(id = R.dimen.common_side_padding_64)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.learning_assistant_disclaimer_header),
            style = AppTheme.typography.mediumHeading
        )

        Spacer(
            modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8))
        )

        Text(
            text = stringResource(id = R.string.learning_assistant_disclaimer),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.xsText
        )
    }
}

/**
 * Local toggle state starts from the message's feedback and mirrors every change back into it. The
 * two buttons are kept mutually exclusive, and each press sends one callback.
 */
@Composable
fun FeedbackIcons(
    onFeedbackIconClickListener: (String, LearningAssistantFeedbackOption) -> Unit,
    message: LearningAssistantChatUiModel.Message,
) {
    // Seeded only on first composition because remember has no key; after that, the local state
    // and message.feedback are updated together.
    var isThumbsUpChecked by remember {
        mutableStateOf(message.feedback.isPositive)
    }
    var isThumbsDownChecked by remember {
        mutableStateOf(message.feedback.isNegative)
    }
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Checking this button sends POSITIVE and clears thumbs-down both locally and on the
        // message; unchecking sends UNSELECTED. Example: with thumbs-down checked, pressing
        // thumbs-up makes up true and down false, sends POSITIVE once, and sends no UNSELECTED for
        // the down button.
        IconToggleButton(
            checked = isThumbsUpChecked,
            onCheckedChange = {
                isThumbsUpChecked = !isThumbsUpChecked
                if (isThumbsUpChecked) {
                    onFeedbackIconClickListener(
                        message.id,
                        LearningAssistantFeedbackOption.POSITIVE
                    )
                    // Writing back means that if this item leaves composition and returns, its new
                    // remember seeds from the updated feedback.
                    message.feedback.isPositive = true
                    message.feedback.isNegative = false
                    isThumbsDownChecked = false
                } else {
                    onFeedbackIconClickListener(
                        message.id,
                        LearningAssistantFeedbackOption.UNSELECTED
                    )
                    message.feedback.isPositive = false
                }
            },
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.common_side_padding_32))
                .width(dimensionResource(id = R.dimen.common_side_padding_32))
        ) {
            Image(
                painter = if (isThumbsUpChecked)
                    painterResource(id = R.drawable.ic_ula_thumb_up_filled)
                else
                    painterResource(id = R.drawable.ic_ula_thumb_up),
                contentDescription = null
            )
        }

        // Mirror of the thumbs-up logic: checking sends NEGATIVE and clears thumbs-up, and
        // unchecking sends UNSELECTED.
        IconToggleButton(
            checked = isThumbsDownChecked,
            onCheckedChange = {
                isThumbsDownChecked = !isThumbsDownChecked
                if (isThumbsDownChecked) {
                    onFeedbackIconClickListener(
                        message.id,
                        LearningAssistantFeedbackOption.NEGATIVE
                    )
                    message.feedback.isNegative = true
                    message.feedback.isPositive = false
                    isThumbsUpChecked = false
                } else {
                    onFeedbackIconClickListener(
                        message.id,
                        LearningAssistantFeedbackOption.UNSELECTED
                    )
                    message.feedback.isNegative = false
                }
            },
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.common_side_padding_32))
                .width(dimensionResource(id = R.dimen.common_side_padding_32))
        ) {
            Image(
                painter = if (isThumbsDownChecked)
                    painterResource(id = R.drawable.ic_ula_thumb_down_filled)
                else
                    painterResource(id = R.drawable.ic_ula_thumb_down),
                contentDescription = null
            )
        }
    }
}

/**
 * Public entry point. It passes every argument unchanged to ChatScreen and supplies a default
 * modifier.
 */
@Composable
fun LearningAssistantChatScreen(
    modifier: Modifier = Modifier,
    routeNavigator: LearningAssistantRouteNavigator,
    model: LearningAssistantChatUiModel,
    onSendChatClickListener: (String) -> Unit,
    onFeedbackIconClickListener: (String, LearningAssistantFeedbackOption) -> Unit,
    closeBottomSheet: () -> Unit,
    showSnackbar: (String) -> Unit,
    errorState: LearningAssistantErrorState,
    onErrorRefreshClick: () -> Unit,
    suggestedPromptsState: SuggestedPromptsState,
) {
    ChatScreen(
        modifier = modifier,
        routeNavigator = routeNavigator,
        model = model,
        onSendChatClickListener = onSendChatClickListener,
        onFeedbackIconClickListener = onFeedbackIconClickListener,
        closeBottomSheet = closeBottomSheet,
        showSnackbar = showSnackbar,
        errorState = errorState,
        onErrorRefreshClick = onErrorRefreshClick,
        suggestedPromptsState = suggestedPromptsState,
    )
}

/**
 * One row for a course or lecture result: an image, a title, a subtitle and either a ratings row
 * or a duration row. Tapping anywhere on the row opens the course.
 */
@Composable
fun LearningProductCard(
    courseId: Long,
    image: String?,
    learningProductTitle: String?,
    learningProductSubTitle: String,
    courseRating: Float? = null,
    totalReviews: Int = 0,
    lectureDuration: Int? = null
) {
    // The cast requires the composition's context to be an Activity itself; any other context type
    // throws a ClassCastException here.
    val activity = LocalContext.current as Activity
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Opens the course screen for courseId, using the Activity captured above.
                ClpActivity.startForResult(
                    activity,
                    courseId
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .build(),
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.common_side_padding_64)),
            contentDescription = null
        )
        Spacer(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.common_side_padding_8))
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title renders as empty, and long titles are cut to two lines.
            Text(
                text = learningProductTitle.orEmpty(),
                color = AppTheme.colors.textPrimary,
                maxLines = 2,
                style = AppTheme.typography.smallHeading
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.common_side_padding_4))
            )
            Text(
                text = learningProductSubTitle,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.xsText
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.common_side_padding_4))
            )
            // A rating takes precedence over a duration. If both are null, nothing is drawn below
            // the subtitle.
            if (courseRating != null) {
                CourseRatingsSection(rating = courseRating, totalReviews = totalReviews)
            } else if (lectureDuration != null) {
                LectureDurationSection(lectureDuration)
            }
        }
    }
}

/**
 * Always prints the same top-results line above the given section title, so courses and lectures
 * each get that line.
 */
@Composable
fun LearningProductHeader(sectionTitle: String) {
    Text(
        text = stringResource(id = R.string.ai_assistant_top_results_title),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body
    )
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_24)))
    Text(
        text = sectionTitle,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.largeHeading
    )
}

@Composable
fun LectureDurationSection(lectureDuration: Int) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_play_circle),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_4)))
        // Integer division splits the seconds: 125 becomes 2 minutes and 5 seconds, and 59 becomes
        // 0 and 59. The string resource controls how the pair is formatted.
        val minutes = lectureDuration / 60
        val seconds = lectureDuration % 60
        Text(
            text = stringResource(id = R.string.lecture_result_time_duration, minutes, seconds),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.xsText
        )
    }
}

/**
 * Used both as the first list item and at the top of the initialization-error view, so both show
 * the same title and close action.
 */
@Composable
fun ShowTitle(closeBottomSheet: () -> Unit) {
    BottomSheetTitle(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.common_side_padding_26)),
        title = stringResource(id = R.string.ai_assistant),
        onClose = closeBottomSheet
    )
}

/**
 * Resolves placeholders in each prompt and shows it as a tappable gradient pill. A tap sends the
 * resolved text as a chat message and records an analytics event.
 */
@Composable
fun SuggestedPromptsSection(
    modifier: Modifier,
    prompts: List<LearningAssistantSuggestedPrompt>,
    courseTopic: String?,
    onSendChatClickListener: (String) -> Unit
) {
    Column(
        modifier = modifier
            .padding(
                PaddingValues(
                    start = dimensionResource(id = R.dimen.common_side_padding_16),
                    top = 0.dp,
                    end = dimensionResource(id = R.dimen.common_side_padding_16),
                    bottom = 0.dp
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (prompt in prompts) {
            // The placeholder tokens come from string resources, and both are replaced with plain
            // String.replace. A null courseTopic falls back to the generic course phrase, and the
            // occupation token always gets the default occupation.
            var promptText = prompt.promptText
            promptText = promptText.replace(
                stringResource(id = R.string.prompts_topic_text),
                courseTopic ?: stringResource(id = R.string.prompts_this_course)
            )
            promptText = promptText.replace(
                stringResource(id = R.string.prompts_occupation_text),
                stringResource(id = R.string.prompts_default_occupation)
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(
                        Brush.linearGradient(
                            listOf(Colors.pinkOrange, Colors.pinkRed)
                        )
                    )
                    .padding(
                        top = dimensionResource(id = R.dimen.common_side_padding_8),
                        bottom = dimensionResource(id = R.dimen.common_side_padding_8)
                    )
                    .clickable {
                        // The text sent is the resolved text, not the raw template, and the same
                        // text goes into the tracking event.
                        onSendChatClickListener(promptText)
                        // Records the prompt's id and resolved text, the lowercased source
                        // "in_course_chat" and the assistant region's wire value, with null as the
                        // last argument.
                        EventTracker.track(
                            AIAssistantSuggestionPromptSelected(
                                "IN_COURSE_CHAT".lowercase(),
                                LearningAssistantUiRegion.AIAssistant.wireValue,
                                AIAssistantSuggestionPrompt(
                                    prompt.id,
                                    promptText,
                                ),
                                null,
                            )
                        )
                    }
            ) {
                // The Text reuses the section's modifier and adds horizontal padding, so it also
                // picks up that modifier's fillMaxWidth.
                Text(
                    text = promptText,
                    color = Colors.white,
                    style = AppTheme.typography.body,
                    modifier = modifier.padding(
                        start = dimensionResource(id = R.dimen.common_side_padding_12),
                        end = dimensionResource(id = R.dimen.common_side_padding_12)
                    )
                )
            }
        }
    }
}

/**
 * Shared padding for chat items: the side-padding resource at start and end, and the smaller
 * vertical resource at top and bottom.
 */
@Composable
fun Modifier.sidePadding() = padding(
    PaddingValues(
        start = dimensionResource(id = R.dimen.common_side_padding_16),
        top = dimensionResource(id = R.dimen.common_side_padding_8),
        end = dimensionResource(id = R.dimen.common_side_padding_16),
        bottom = dimensionResource(id = R.dimen.common_side_padding_8)
    )
)

/**
 * The maximum input length in characters, as counted by text.length in ChatBox. At 1501 characters
 * the field shows an error and sending is blocked.
 */
private const val LIMIT = 1500
