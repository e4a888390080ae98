/*
 * Keeps the duration dialog's centered heading and a preview frame fed seven fixed duration
 * strings, from 5 to 60, as shared composable fields.
 */
package com.veltaren.android.studysession

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

internal object ComposableSingletonsTimerSelectionDialogFrame {
    /**
     * Unlike the DnD captions, this heading has no padding, so its spacing comes from whatever
     * layout holds it.
     */
    @JvmField
    val setDurationText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.set_duration),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }

    // Timer selection frame with sample durations
    @JvmField
    val durationOptionsFrame: @Composable () -> Unit = {
        TimerSelectionDialogFrame(arrayOf("5", "10", "20", "30", "40", "50", "60"))
    }
}
