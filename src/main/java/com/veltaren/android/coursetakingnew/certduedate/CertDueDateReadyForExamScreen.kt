/*
 * Shows a bottom-sheet screen that congratulates the learner on a certification due date and
 * points them to a badge as the next step. CertDueDateReadyForExamScreen asks
 * CourseTakingViewModel for a single badge and, only when one exists, passes it to
 * ReadyForExamScreen along with a click handler built from the Navigator. ReadyForExamScreen
 * stacks the title, the congratulations block, the badge row and a button, then emits the confetti
 * animation after that column. Closing the sheet is always delegated to the caller's
 * closeBottomSheet callback.
 */
package com.veltaren.android.coursetakingnew.certduedate

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.veltaren.android.commonui.compose.BottomSheetTitle
import com.veltaren.android.commonui.compose.PrimaryDayNightButton
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.ufg.R

@Composable
internal fun CertDueDateConfetti() {
    // The value read through the delegate stays null until the raw Lottie resource has been
    // parsed, and reading it this way recomposes this function once the composition becomes
    // available.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti_cert_due_date))
    // Plays at three quarters of normal speed. Crop scales the animation to cover the full width
    // and height it is given and cuts off whatever overflows.
    LottieAnimation(
        composition = composition,
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        speed = 0.75f,
        contentScale = ContentScale.Crop
    )
}

@Composable
internal fun CertDueDateReadyForExamScreen(
    modifier: Modifier = Modifier,
    navigator: Navigator,
    courseTakingViewModel: CourseTakingViewModel,
    closeBottomSheet: () -> Unit
) {
    // When getSingleBadge returns null, the let block is skipped and nothing is rendered,
    // including the confetti and the close control. The click handler closes the sheet first, then
    // opens the badge landing page with the hosting activity, the badge id and its topic id.
    courseTakingViewModel.getSingleBadge()?.let { badge ->
        ReadyForExamScreen(
            modifier = modifier,
            closeBottomSheet = closeBottomSheet,
            badge = badge,
            onBadgeClick = {
                closeBottomSheet()
                navigator.appNavigator.openBadgeLanding(navigator.activity, badge.id, badge.topicId)
            }
        )
    }
}

@Composable
internal fun ReadyForExamCongratsSection() {
    // The column aligns its children to Start. The image and the heading centre themselves with
    // align, while the description below relies on side padding and centred text alignment.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .background(AppTheme.colors.colorBackground, RectangleShape)
            .padding(
                top = dimensionResource(id = R.dimen.common_side_padding_32),
                bottom = dimensionResource(id = R.dimen.common_side_padding_32)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because contentDescription is null, accessibility services treat the illustration as
        // decorative and skip it.
        Image(
            painter = painterResource(id = R.drawable.reach_your_goals),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
        Text(
            text = stringResource(id = R.string.congratulations),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.mediumHeading
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_4)))
        Text(
            text = stringResource(id = R.string.cert_due_date_stayed_on_track),
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.common_side_padding_16),
                end = dimensionResource(id = R.dimen.common_side_padding_16)
            ),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.mediumText
        )
    }
}

@Composable
internal fun ReadyForExamScreen(
    modifier: Modifier,
    closeBottomSheet: () -> Unit,
    badge: BadgeClass,
    onBadgeClick: () -> Unit
) {
    // Only this outer column receives the caller's modifier. Sizing or offsets from the host
    // therefore apply here and not to the confetti emitted below.
    Column(
        modifier = modifier.fillMaxWidth().fillMaxHeight().background(AppTheme.colors.colorBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Wires the close control straight to the caller's dismissal callback. This is the same
        // callback the badge click handler invokes before navigating.
        BottomSheetTitle(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.common_side_padding_32)),
            title = "",
            onClose = closeBottomSheet
        )
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.common_side_padding_16),
                end = dimensionResource(id = R.dimen.common_side_padding_16)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.common_side_padding_20)),
                text = stringResource(id = R.string.due_date),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumHeading
            )
            ReadyForExamCongratsSection()
            Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_24)))
            Text(
                text = stringResource(id = R.string.next_step),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumHeading
            )
            Text(
                text = stringResource(id = R.string.cert_due_date_learn_more),
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.common_side_padding_4)),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumText
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only the image URL, title and issuer are shown here. The badge id and topic id
                // are used only by the click handler.
                BadgeRowDetails(
                    imageUrl = badge.imageUrl,
                    title = badge.title,
                    issuer = badge.issuer
                )
            }
            Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
            // Forwards to onBadgeClick. With the handler built in CertDueDateReadyForExamScreen,
            // one tap dismisses the sheet and then opens the badge landing page.
            PrimaryDayNightButton(
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = dimensionResource(id = R.dimen.common_side_padding_16)),
                onClick = { onBadgeClick() },
                shape = RectangleShape
            ) {
                Text(text = stringResource(id = R.string.view_badge_details))
            }
        }
    }
    // The confetti is emitted as a sibling of the column, into whatever layout calls
    // ReadyForExamScreen. Inside a Box it draws over the content, and its fill modifiers size it
    // to that parent's bounds.
    CertDueDateConfetti()
}
