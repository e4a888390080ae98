package com.veltaren.android.badging

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

internal val ApplyButtonTextLambda: @Composable () -> Unit = {
    // The style is read from the theme on every composition, not cached here, so a theme change
    // reaches the label.
    Text(
        text = stringResource(R.string.apply),
        modifier = Modifier.padding(dimensionResource(R.dimen.common_side_padding_8)),
        style = AppTheme.typography.button,
    )
}
