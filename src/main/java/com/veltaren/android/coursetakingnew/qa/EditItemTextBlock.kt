/*
 * RowScope slot showing the edit string in the theme's primary text color.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme

/**
 * Without a style argument, Text takes the ambient LocalTextStyle rather than a theme typography
 * entry.
 */
internal val editItemTextBlock: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(com.veltaren.android.ufg.R.string.edit),
        color = AppTheme.colors.textPrimary
    )
}
