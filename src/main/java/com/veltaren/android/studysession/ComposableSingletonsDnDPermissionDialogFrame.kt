/*
 * Holds the two caption composables for the DnD permission dialog as fixed lambda fields, so each
 * is one shared instance instead of a new lambda per use. Both render a centered body-style string
 * resource with the same vertical padding, and they differ only in string and colour.
 */
package com.veltaren.android.studysession

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

internal object ComposableSingletonsDnDPermissionDialogFrame {
    /**
     * Primary text colour marks this as the main action, and Modifier.padding(0.dp, x) gives no
     * horizontal padding and x vertical padding.
     */
    @JvmField
    val updatePermissionText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.update_permission),
            modifier = Modifier.padding(0.dp, dimensionResource(id = R.dimen.common_side_padding_4)),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }

    @JvmField
    val remindMeLaterText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.remind_me_later),
            modifier = Modifier.padding(0.dp, dimensionResource(id = R.dimen.common_side_padding_4)),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
}
