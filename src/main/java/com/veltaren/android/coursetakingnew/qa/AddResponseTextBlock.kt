/*
 * Composable slot that shows the add-response string in the theme's primary text color and medium
 * style.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme

/**
 * Modifier.Companion is the empty modifier, so the caller decides layout.
 */
internal val addResponseTextBlock: @Composable () -> Unit = {
    Text(
        text = stringResource(com.veltaren.android.ufg.R.string.add_response),
        modifier = Modifier.Companion,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText
    )
}
