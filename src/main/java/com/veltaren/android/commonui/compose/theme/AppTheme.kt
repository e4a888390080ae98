/*
 * Gives composables short access to the colors and typography that the AppTheme composable
 * provides through composition locals.
 */
package com.veltaren.android.commonui.compose.theme

import androidx.compose.runtime.Composable

object AppTheme {
    val colors: AppColors
        @Composable
        get() = LocalAppColors.current

    val typography: AppTypography
        @Composable
        get() = LocalAppTypography.current
}
