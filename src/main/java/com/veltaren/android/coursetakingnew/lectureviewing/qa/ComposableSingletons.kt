/*
 * Holds one header lambda for the question area, shared by every caller; the string and theme
 * values are read each time it composes.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.qa

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.instabug.all.R
import com.veltaren.android.commonui.compose.theme.AppTheme

/**
 * The object's values are created once, on first access, and are then reused for the life of the
 * process.
 */
internal object ComposableSingletons {
    // Header text shown above the question input.
    val askQuestionHeader: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.askAQuestionHeader),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.mediumHeading,
        )
    }
}
