/*
 * RowScope slot showing the delete string in the theme's primary text color.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme

/**
 * No style is passed, so Text uses the ambient LocalTextStyle, and the row scope itself is unused.
 */
internal val deleteItemTextBlock: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(com.veltaren.android.ufg.R.string.delete),
        color = AppTheme.colors.textPrimary
    )
}
