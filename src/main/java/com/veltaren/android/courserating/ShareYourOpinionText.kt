/*
 * Shows the localized share_your_opinion text in the theme's primary text color; internal limits
 * its use to this module.
 */
package com.veltaren.android.courserating

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

@Composable
internal fun ShareYourOpinionText() {
    Text(
        text = stringResource(R.string.share_your_opinion),
        color = AppTheme.colors.textPrimary,
    )
}
