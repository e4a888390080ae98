/*
 * Renders a form with title and body fields that serves both to post a new discussion and to edit
 * an existing one, with AddDiscussion and EditDiscussion simply forwarding to AddEditDiscussion. A
 * null discussion selects create mode and a non-null one selects update mode. Both fields live in
 * remembered Compose state seeded from the discussion, whose HTML body is turned into plain text
 * for editing and back into HTML on submit. Submit logs an analytics event and checks both fields
 * with isQuestionValid. It then either calls the view model's post or update method and navigates
 * to the course's discussion list, or shows an error dialog and leaves the sheet open.
 */
package com.veltaren.android.coursetakingnew.qa

import android.text.Html
import android.text.SpannableString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingAskNewQuestionActionEvent
import com.veltaren.android.commonui.compose.ClickableText
import com.veltaren.android.commonui.compose.UdemyEditText
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.eventtracking.EventTracker

/**
 * Passes a null discussion, so AddEditDiscussion takes the create branch; the default lectureId of
 * -1 means no lecture fields are attached to the post.
 */
@Composable
fun AddDiscussion(
    lectureId: Long = -1L,
    discussionsViewModel: DiscussionsViewModel,
    routeNavigator: CourseTakingRouteNavigator,
    userManager: UserManager,
    closeBottomSheet: () -> Unit
) = AddEditDiscussion(lectureId, discussionsViewModel, routeNavigator, userManager, null, closeBottomSheet)

/**
 * A non-null discussion selects the update branch; with the default null this behaves exactly like
 * AddDiscussion.
 */
@Composable
fun EditDiscussion(
    lectureId: Long = -1L,
    discussionsViewModel: DiscussionsViewModel,
    routeNavigator: CourseTakingRouteNavigator,
    userManager: UserManager,
    discussion: Discussion? = null,
    closeBottomSheet: () -> Unit
) = AddEditDiscussion(lectureId, discussionsViewModel, routeNavigator, userManager, discussion, closeBottomSheet)

/**
 * lectureId uses -1 as the value for no lecture, and closeBottomSheet is the caller's own close
 * action, called separately from routeNavigator.closeBottomSheet.
 */
@Composable
fun AddEditDiscussion(
    lectureId: Long = -1L,
    discussionsViewModel: DiscussionsViewModel,
    routeNavigator: CourseTakingRouteNavigator,
    userManager: UserManager,
    discussion: Discussion?,
    closeBottomSheet: () -> Unit
) {
    val context = LocalContext.current

    // Edit discussion object
    val bodyHtml = discussion?.body ?: ""
    // remember has no keys, so both fields are seeded from the discussion only on first
    // composition; fromHtml strips the stored markup so the editor shows plain text, and an empty
    // body gives an empty field.
    var body by remember { mutableStateOf(Html.fromHtml(bodyHtml, Html.FROM_HTML_MODE_LEGACY).toString()) }
    var titleText by remember { mutableStateOf(discussion?.title ?: "") }

    Column(
        modifier = Modifier
            .background(AppTheme.colors.colorBackground)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        Row(modifier = Modifier.fillMaxSize()) {
            // Cancel closes the sheet, logs the back_to_all_questions action for this course and
            // then clears the body state.
            ClickableText(
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                text = stringResource(id = R.string.cancel),
                color = AppTheme.colors.textPrimary,
                onClick = {
                closeBottomSheet()
                EventTracker.track(
                    CourseTakingAskNewQuestionActionEvent(
                        "back_to_all_questions",
                        header = CourseTakingHeader(discussionsViewModel.courseId)
                    )
                )
                body = ""
            })

            // The weighted spacer takes all free width, pushing Submit to the far end of the row.
            Spacer(
                modifier = Modifier
                    .weight(1f, true)
            )

            // Both states are read once into locals so that every check and request in this click
            // uses the same text.
            ClickableText(
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                text = stringResource(id = R.string.submit_discussion),
                onClick = {
                val currentBody = body
                val currentTitle = titleText
                val htmlBody = Html.toHtml(SpannableString(currentBody))

                if (discussion == null) {
                    // New
                    EventTracker.track(
                        CourseTakingAskNewQuestionActionEvent(
                            "submit",
                            header = CourseTakingHeader(discussionsViewModel.courseId)
                        )
                    )
                    // With lectureId 42 the map holds related_object_type set to the lecture type
                    // value, plus related_object_id and lecture_id both set to "42"; with -1 it is
                    // sent empty.
                    val relatedObjectArgs = mutableMapOf<String, String>()
                    if (lectureId != -1L) {
                        relatedObjectArgs["related_object_type"] =
                            Discussion.RelatedObjectType.LECTURE.value
                        relatedObjectArgs["related_object_id"] = lectureId.toString()
                        relatedObjectArgs["lecture_id"] = lectureId.toString()
                    }

                    // The plain body is converted back to HTML here, and that HTML is what the new
                    // post sends.
                    val url = Html.toHtml(SpannableString(currentBody))

                    // Nothing is sent unless both the body and the title pass isQuestionValid.
                    if (isQuestionValid(currentBody) && isQuestionValid(currentTitle)) {
                        currentTitle?.let { errorTitle ->
                            val userId = userManager.user.id
                            // The post is attributed to the id of the currently signed-in user.
                            discussionsViewModel.postDiscussion(relatedObjectArgs, errorTitle, url, userId)
                        }
                        // After a valid submit the route's sheet is closed and the course's
                        // discussion list is shown.
                        routeNavigator.closeBottomSheet()
                        routeNavigator.navigateToDiscussions(discussionsViewModel.courseId)
                    } else {
                        // On invalid input a dialog appears whose OK button only dismisses it, so
                        // the typed text stays for correction.
                        MaterialDialog(context).apply {
                            title(R.string.discussion_error_title)
                            message(R.string.discussion_error_message)
                            positiveButton(R.string.ok) {
                                this.dismiss()
                            }
                            show()
                        }
                    }
                } else {
                    // Editing logs the same submit action as creating a question.
                    EventTracker.track(
                        CourseTakingAskNewQuestionActionEvent(
                            "submit",
                            header = CourseTakingHeader(discussionsViewModel.courseId)
                        )
                    )

                    if (isQuestionValid(currentBody) && isQuestionValid(currentTitle)) {
                        currentTitle?.let { errorTitle ->
                            val userId = userManager.user.id
                            // The else branch runs only for a non-null discussion, so Kotlin
                            // smart-casts it and its id can be read directly.
                            val relatedObjectId = discussion.id
                            // The update sends the HTML body built at the start of the click, not
                            // the raw typed text.
                            discussionsViewModel.updateDiscussion(relatedObjectId, errorTitle, htmlBody, userId)
                        }
                        routeNavigator.closeBottomSheet()
                        routeNavigator.navigateToDiscussions(discussionsViewModel.courseId)
                    } else {
                        MaterialDialog(context).apply {
                            title(R.string.discussion_error_title)
                            message(R.string.discussion_error_message)
                            positiveButton(R.string.ok) {
                                this.dismiss()
                            }
                            show()
                        }
                    }
                }

                // Runs only after a valid submit; when validation fails the error dialog is shown
                // and the typed text stays in the open sheet.
                if (isQuestionValid(currentBody) && isQuestionValid(currentTitle)) {
                    body = ""
                    titleText = ""
                    closeBottomSheet()
                }
            })
        }

        // These requesters tie focus requests to the title and body fields below.
        val focusRequesterTitle = FocusRequester()
        val focusRequesterBody = FocusRequester()

        UdemyEditText(
            modifier = Modifier
                .focusRequester(focusRequesterTitle)
                .fillMaxSize(),
            value = titleText,
            label = stringResource(R.string.title),
            onValueChange = { titleText = it },
        )

        Spacer(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.common_side_padding_8))
        )

        // Each keystroke writes the body state, which Submit later converts to HTML.
        UdemyEditText(
            modifier = Modifier
                .focusRequester(focusRequesterBody)
                .fillMaxSize(),
            value = body,
            label = stringResource(R.string.body),
            onValueChange = { body = it },
        )

        // Keyed on Unit, this effect runs once when the form enters composition, so the title
        // field gets focus when the form opens but not on each recomposition.
        LaunchedEffect(Unit) {
            focusRequesterTitle.requestFocus()
        }
    }
}
