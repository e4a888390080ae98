/*
 * Composable slot that shows the ask-a-question string in the theme's primary color and medium
 * typography.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme

/**
 * stringResource resolves against the current composition's configuration, so the text follows
 * locale changes.
 */
internal val askQuestionTextBlock: @Composable () -> Unit = {
    Text(
        text = stringResource(com.veltaren.android.ufg.R.string.ask_a_question),
        modifier = Modifier.Companion,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText
    )
}
