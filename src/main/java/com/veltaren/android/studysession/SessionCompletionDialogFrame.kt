/*
 * Draws the celebration content: a close button, an illustration, a heading and a subtitle stacked
 * in a centered column. A confetti Lottie animation sits over the column. The only input is
 * onClose, which goes to the close button; its default does nothing. Because Box draws its
 * children in order, the animation declared after the column appears on top of it.
 */
package com.veltaren.android.studysession

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.veltaren.android.commonui.compose.DayNightCloseButton
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

@Composable
fun SessionCompletionDialogFrame(onClose: () -> Unit = {}) {
    // The composition loads asynchronously and is null until ready, and LottieAnimation draws
    // nothing for a null composition, so the confetti can appear a moment after the text. With no
    // iterations argument it plays once.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti_session))
    AppTheme {
        // The Box lets the column and the animation overlap, both anchored at the top start,
        // instead of placing them one after the other.
        Box(
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                // End arrangement pushes the close button to the trailing edge of the full-width
                // row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End
                ) {
                    // Padding comes before width and height, so the padding is added around the
                    // sized area rather than taken out of it. The button therefore takes its width
                    // and height plus the 18 padding on every side.
                    DayNightCloseButton(
                        modifier = Modifier
                            .padding(dimensionResource(id = R.dimen.common_side_padding_18))
                            .width(dimensionResource(R.dimen.common_side_padding_18))
                            .height(dimensionResource(R.dimen.common_side_padding_30)),
                        onClick = onClose,
                    )
                }
                // A null content description marks the image as decorative, so accessibility
                // services skip it. Equal width and height keep it square.
                Image(
                    painterResource(id = R.drawable.reach_your_goals),
                    null,
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.common_side_padding_104))
                        .height(dimensionResource(R.dimen.common_side_padding_104)),
                )
                // wrapContentWidth sizes the text to its content, and TextAlign.Center centers any
                // wrapped lines within that width.
                Text(
                    text = stringResource(id = R.string.congratulations_complete_study_session),
                    style = AppTheme.typography.largeHeading,
                    color = AppTheme.colors.textPrimary,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = dimensionResource(id = R.dimen.common_side_padding_14)),
                    textAlign = TextAlign.Center,
                )
                // The large bottom padding leaves space between the subtitle and the bottom edge
                // of the sheet.
                Text(
                    text = stringResource(id = R.string.why_not_start_another_one),
                    style = AppTheme.typography.subtitle,
                    color = AppTheme.colors.textSecondary,
                    modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.common_side_padding_10),
                        bottom = dimensionResource(id = R.dimen.common_side_padding_48)
                    ),
                    textAlign = TextAlign.Center,
                )
            }
            // fillMaxHeight(0.3f) takes 30% of the maximum height the Box passes down. Crop scales
            // the animation to fill that area and cuts off any overflow. Speed 0.75 plays it at
            // three-quarters of normal rate.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxHeight(0.3f)
                    .fillMaxWidth(),
                speed = 0.75f,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
