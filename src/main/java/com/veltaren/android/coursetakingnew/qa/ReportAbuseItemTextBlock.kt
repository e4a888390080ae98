/*
 * RowScope slot showing the report-abuse string in the theme's primary text color.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme

/**
 * Only color is set, so font, size and weight come from the ambient LocalTextStyle.
 */
internal val reportAbuseItemTextBlock: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(com.veltaren.android.ufg.R.string.report_abuse),
        color = AppTheme.colors.textPrimary
    )
}
