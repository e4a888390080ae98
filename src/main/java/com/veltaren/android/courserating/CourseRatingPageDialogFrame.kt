/*
 * Draws a full-screen white course-rating dialog whose state all comes from the caller; it only
 * renders that state and forwards user actions through the callbacks. While showProgress is true,
 * only a centred spinner is drawn. Otherwise it shows a close button, the page chosen by
 * ratingPage and a column of bottom buttons. The caller moves between pages by changing ratingPage
 * in response to onNext, and a value above 2 leads to onSubmit. The bottom buttons are hidden
 * while the keyboard is visible.
 */
package com.veltaren.android.courserating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.veltaren.android.commonui.compose.DayNightCloseButton
import com.veltaren.android.commonui.compose.DayNightProgress
import com.veltaren.android.commonui.compose.GhostButton
import com.veltaren.android.commonui.compose.PrimaryDayNightButton
import com.veltaren.android.commonui.compose.TextConstants
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

/**
 * Every parameter has a default, so callers pass only what they need. The string defaults call
 * stringResource, which is allowed here because defaults of a composable are evaluated during
 * composition.
 */
@Composable
fun CourseRatingPageDialogFrame(
    showProgress: Boolean = false,
    ratingPage: Int = 0,
    nextEnabled: Boolean = true,
    starRating: Float = 0f,
    starComment: String = stringResource(R.string.empty),
    mobileSelected: CourseMobileWatch = CourseMobileWatch.UNSELECTED,
    mobileQuestions: List<Int> = ArrayList(),
    reviewComment: String = stringResource(R.string.empty),
    onClose: () -> Unit = { },
    onNext: () -> Unit = { },
    onSubmit: () -> Unit = { },
    onRatingBarTouch: (x: Float, y: Float) -> Float = { _, _ -> 0f },
    onSetRating: (rating: Float) -> Unit = { },
    onEasy: () -> Unit = { },
    onHard: () -> Unit = { },
    onItemChecked: (question: Int) -> Unit = { },
    onSetComment: (comment: String) -> Unit = { },
    isKeyboardVisible: Boolean = false
) {
    // Wrapping everything in AppTheme is what lets AppTheme.colors and AppTheme.typography resolve
    // further down.
    AppTheme {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // All four references are created on every composition. The progress branch constrains
            // only progressRef, and the other branch constrains the remaining three.
            val (closeRef, progressRef, contentRef, buttonRef) = createRefs()
            val margin18dp = dimensionResource(R.dimen.common_side_padding_18)
            val margin14dp = dimensionResource(R.dimen.common_side_padding_14)
            val margin12dp = dimensionResource(R.dimen.common_side_padding_12)

            // The progress branch replaces the whole dialog, so no close or ghost button is drawn
            // while loading and the user cannot dismiss from this screen.
            if (showProgress) {
                DayNightProgress(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.common_side_padding_32))
                        .constrainAs(progressRef) {
                            // Linking all four sides to the parent centres the spinner both
                            // horizontally and vertically.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                )
            } else {
                // Close button
                DayNightCloseButton(
                    modifier = Modifier
                        .constrainAs(closeRef) {
                            // The close button is pinned to the top-end corner, 14dp down and 12dp
                            // in, using the dimension resources read above.
                            top.linkTo(parent.top, margin14dp)
                            end.linkTo(parent.end, margin12dp)
                        }
                        .width(dimensionResource(R.dimen.common_side_padding_24))
                        .height(dimensionResource(R.dimen.common_side_padding_24))
                        .padding(dimensionResource(R.dimen.common_side_padding_4)),
                    onClick = onClose
                )

                // Content
                Column(
                    modifier = Modifier.constrainAs(contentRef) {
                        // The content's top is aligned with the close button's top, not its
                        // bottom, so the page starts level with the button. Linking both start and
                        // end to the parent centres the column horizontally.
                        top.linkTo(closeRef.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Pages 0 to 2 each draw one page. Any other value draws nothing here and
                    // calls onSubmit once, from an effect that starts when this branch enters
                    // composition, not on each recomposition.
                    when (ratingPage) {
                        // On page 0, onRatingBarTouch maps a touch position to a rating value, and
                        // onSetRating receives a rating chosen on the page.
                        0 -> PageStarRating(
                            starRating,
                            starComment,
                            onRatingBarTouch,
                            onSetRating
                        )

                        // Page 1 gets the current watch choice and the checked question ids.
                        // onEasy, onHard and onItemChecked report changes back to the caller,
                        // which must pass the updated values in again.
                        1 -> PageCourseIssues(
                            mobileSelected,
                            mobileQuestions,
                            onEasy,
                            onHard,
                            onItemChecked
                        )

                        // Page 2 also receives starRating, so the comment page can reflect the
                        // rating given on page 0.
                        2 -> PageCommentRating(starRating, reviewComment, onSetComment)
                        else -> LaunchedEffect(Unit) { onSubmit() }
                    }
                }

                // Bottom buttons
                Column(
                    modifier = Modifier
                        .constrainAs(buttonRef) {
                            // Only the bottom edge is constrained; fillMaxWidth then stretches the
                            // column across the full width, minus the 16dp side padding.
                            bottom.linkTo(parent.bottom, margin18dp)
                        }
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.common_side_padding_16)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both buttons leave composition while the keyboard is shown, so the user can
                    // neither advance nor choose later until it hides.
                    if (!isKeyboardVisible) {
                        PrimaryDayNightButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { onNext() },
                            enabled = nextEnabled,
                            shape = RectangleShape
                        ) {
                            // The label reads submit only on page 2 and next on pages 0 and 1, but
                            // the click always calls onNext. If the caller answers a click on page
                            // 2 by setting ratingPage to 3, the else branch above runs onSubmit.
                            Text(
                                text = if (ratingPage == 2) {
                                    stringResource(R.string.submit)
                                } else {
                                    stringResource(R.string.next)
                                },
                                color = AppTheme.colors.textPrimaryInverse,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.button
                            )
                        }
                        // This button calls onClose, the same callback as the close icon, so both
                        // ways of leaving the dialog reach the caller identically.
                        GhostButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(id = R.string.ill_do_this_later),
                            onClick = { onClose() },
                            fontSize = TextConstants.smallTextSize
                        )
                    }
                }
            }
        }
    }
}
