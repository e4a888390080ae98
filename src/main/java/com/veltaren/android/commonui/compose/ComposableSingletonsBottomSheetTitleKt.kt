/*
 * Holds one stored composable lambda that draws the themed cancel icon, so every caller reuses the
 * same instance.
 */
package com.veltaren.android.commonui.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

object ComposableSingletonsBottomSheetTitleKt {

    /**
     * The tint follows the theme's icon colour, and the description is read from the cancel string
     * so screen readers can announce the icon.
     */
    val cancelIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131231773),
            contentDescription = stringResource(R.string.cancel),
            tint = AppTheme.colors.iconTint,
        )
    }
}
