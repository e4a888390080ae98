/*
 * Builds the body of a dialog that lets the user pick a study session duration from a list of
 * labels, using a platform NumberPicker hosted in Compose through AndroidView. The labels and the
 * starting index go into the picker only when its view is created. After that, each scroll reports
 * the new index through onSetDuration. The close button calls onClose, and the set-duration button
 * calls onSetDurationClose with no index, so the caller has to keep the last index it received.
 * The picker is centred in a ConstraintLayout over a surface-coloured band, with one white band
 * directly above it and one directly below.
 */
package com.veltaren.android.studysession

import android.widget.NumberPicker
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.veltaren.android.commonui.compose.DayNightCloseButton
import com.veltaren.android.commonui.compose.PrimaryDayNightButton
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

/**
 * durationSelected is an index into durationSelections, not a duration value, and onSetDuration
 * receives indices in the same range.
 */
@Composable
internal fun TimerSelectionDialogFrame(
    durationSelections: Array<String> = emptyArray(),
    durationSelected: Int = 0,
    onClose: (() -> Unit) = {},
    onSetDuration: ((Int) -> Unit) = {},
    onSetDurationClose: (() -> Unit) = {}
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // The parent Row uses Arrangement.End, so the close button sits at the trailing edge
            // of the dialog.
            DayNightCloseButton(
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.common_side_padding_18))
                    .size(dimensionResource(id = R.dimen.common_side_padding_18))
                    .height(dimensionResource(id = R.dimen.common_side_padding_30)),
                onClick = onClose
            )
        }

        Text(
            text = stringResource(id = R.string.how_long_study_session_want),
            modifier = Modifier.wrapContentWidth(),
            color = MaterialTheme.colorScheme.primary,
            style = AppTheme.typography.mediumHeading,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.common_side_padding_24),
                top = dimensionResource(id = R.dimen.common_side_padding_14),
                end = dimensionResource(id = R.dimen.common_side_padding_24)
            ),
            text = stringResource(id = R.string.enable_notifs_timer_expires),
            color = MaterialTheme.colorScheme.secondary,
            style = AppTheme.typography.smallText,
            textAlign = TextAlign.Center
        )

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.common_side_padding_188))
        ) {
            // Each reference ties one child below to its constraints; the two bands link to
            // timePicker, so the picker's reference must exist before they are laid out.
            val (timePicker, background, leftFade, rightFade) = createRefs()

            // Emitted before the picker, so Compose draws this band underneath it; both are linked
            // to all four parent edges, which centres the band behind the middle of the picker.
            Box(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.common_side_padding_48))
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.common_side_padding_24))
                    .background(color = MaterialTheme.colorScheme.surface)
                    .constrainAs(background) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )

            AndroidView(
                factory = { context ->
                    val numberPicker = NumberPicker(ContextThemeWrapper(context, R.style.AppTheme_NumberPicker)).apply {
                        // Labels are set before minValue and maxValue, so the label array is
                        // already long enough when NumberPicker checks it against the new range.
                        displayedValues = durationSelections
                        // With wrapping off, scrolling stops at the first and last labels instead
                        // of cycling from the end back to the start.
                        wrapSelectorWheel = false
                        minValue = 0
                        // The range covers exactly one position per label; for example, four
                        // labels give indices 0 to 3.
                        maxValue = durationSelections.size - 1
                        // Blocks focus on the picker's inner children, so the value cannot be
                        // typed and only scrolling changes it.
                        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                        // Set after the range so the starting index falls within 0..maxValue; this
                        // only runs when the view is created, because the AndroidView has no
                        // update block.
                        value = durationSelected
                        // oldVal is ignored; each change passes only the new index to the caller.
                        setOnValueChangedListener { _, oldVal, newVal ->
                            onSetDuration(newVal)
                        }
                    }
                    numberPicker
                },
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.common_side_padding_140))
                    .constrainAs(timePicker) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )

            Box(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.common_side_padding_24))
                    .fillMaxWidth()
                    .background(
                        color = colorResource(id = R.color.daynight_white)
                    )
                    .constrainAs(leftFade) {
                        // The band's bottom edge meets the picker's top edge, so it sits directly
                        // above the picker at full width.
                        bottom.linkTo(timePicker.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )

            Box(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.common_side_padding_24))
                    .fillMaxWidth()
                    .background(
                        color = colorResource(id = R.color.daynight_white)
                    )
                    .constrainAs(rightFade) {
                        // The mirror of the band above: its top edge meets the picker's bottom
                        // edge.
                        top.linkTo(timePicker.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )
        }

        // The click passes no index, so the selection it confirms is whatever the caller last
        // stored from onSetDuration.
        PrimaryDayNightButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.common_side_padding_16),
                    end = dimensionResource(id = R.dimen.common_side_padding_16),
                    bottom = dimensionResource(id = R.dimen.common_side_padding_24)
                ),
            onClick = {
                onSetDurationClose()
            },
            shape = RectangleShape
        ) {
            Text(text = stringResource(id = R.string.set_duration))
        }
    }
}
