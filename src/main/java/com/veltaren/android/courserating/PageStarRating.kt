/*
 * Composable screen where the user sets a course rating in two ways: by tapping a star bar or by
 * dragging a stepped slider. Both controls report to the same onSetRating callback. Both also
 * display starRating, so the caller holds the rating state and must feed changes back before
 * either control moves. A ConstraintLayout stacks the header text, the comment text, the star bar
 * and the slider from top to bottom. The caller-supplied onRatingBarTouch turns a tap into a
 * rating, given the touch x and the bar's width in pixels.
 */
package com.veltaren.android.courserating

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.veltaren.android.commonui.compose.StarRatingBar
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

/**
 * The opt-in is required by pointerInteropFilter, which is applied to the star bar below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PageStarRating(
    starRating: Float = 0F,
    starComment: String = stringResource(id = R.string.empty),
    onRatingBarTouch: (Float, Float) -> Float = { _, _ -> 0F },
    onSetRating: (Float) -> Unit = {}
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.Transparent)
    ) {
        // These references act as constraint anchors: the header is anchored to the parent, and
        // each later element is anchored to the one above it.
        val (basedSeen, comment, ratingBar, slider) = createRefs()

        val sideMargin60 = dimensionResource(id = R.dimen.common_side_padding_60)
        val sideMargin40 = dimensionResource(id = R.dimen.common_side_padding_40)
        val sideMargin30 = dimensionResource(id = R.dimen.common_side_padding_30)
        val topMargin14 = dimensionResource(id = R.dimen.common_side_padding_14)
        val bottomMargin12 = dimensionResource(id = R.dimen.common_side_padding_12)

        Text(modifier = Modifier.constrainAs(basedSeen) {
            top.linkTo(
                parent.top,
                margin = sideMargin60
            )
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
            .wrapContentHeight(),
            text = stringResource(id = R.string.based_seen_rate_course),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )

        Text(modifier = Modifier.constrainAs(comment) {
            top.linkTo(
                anchor = basedSeen.bottom,
                margin = sideMargin40,
            )
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
            text = starComment,
            style = AppTheme.typography.xsText,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )

        // Width of the rating bar in pixels, matching the x coordinate of touch events
        val ratingBarWidth = with(LocalDensity.current) {
            dimensionResource(id = R.dimen.common_side_padding_280).toPx()
        }

        // The bar's width uses the same dimension as ratingBarWidth, so a tap inside the bar has
        // an x between 0 and ratingBarWidth.
        StarRatingBar(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.common_side_padding_280))
                .height(dimensionResource(id = R.dimen.common_side_padding_52))
                .constrainAs(ratingBar) {
                    top.linkTo(comment.bottom, margin = topMargin14)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .pointerInteropFilter { event ->
                    when (event.action) {
                        // Only the finger lifting produces a rating, so dragging across the bar
                        // changes nothing until release. Every event, including ACTION_DOWN,
                        // returns true; consuming the down event is what lets the later ACTION_UP
                        // reach this filter.
                        MotionEvent.ACTION_UP -> {
                            // For example, at a density of 2 the bar is 560 px wide, so a tap at
                            // its middle passes 280 and 560; how those become a rating is up to
                            // the callback.
                            val rating = onRatingBarTouch(event.x, ratingBarWidth)
                            onSetRating(rating)
                            true
                        }

                        else -> true
                    }
                },
            rating = starRating
        )

        // The slider writes straight to onSetRating and shows the same starRating, so its thumb
        // follows the star bar after each tap.
        Slider(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.common_side_padding_300))
                .constrainAs(slider) {
                    top.linkTo(ratingBar.bottom, margin = sideMargin30)
                    // The slider is anchored to the header's edges, inset by bottomMargin12 on
                    // each side, rather than to the parent; because it has a fixed width, it is
                    // centred between those anchors.
                    start.linkTo(basedSeen.start, margin = bottomMargin12)
                    end.linkTo(basedSeen.end, margin = bottomMargin12)
                },
            value = starRating,
            colors = SliderDefaults.colors(
                thumbColor = colorResource(id = R.color.gray_200),
                activeTrackColor = colorResource(id = R.color.course_rating_active_track),
                inactiveTrackColor = colorResource(id = R.color.gray_100),
                activeTickColor = colorResource(id = R.color.gray_300),
                inactiveTickColor = colorResource(id = R.color.gray_300),
            ),
            onValueChange = onSetRating,
            valueRange = StarRating.Zero.value..StarRating.Five.value,
            steps = 4
        )
    }
}
