/*
 * Declares the composition local that carries AppColors down the UI tree. Its default sets every
 * role to Color.Unspecified, so real colors appear only inside a provider.
 */
package com.veltaren.android.commonui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Being static, a new value recomposes the whole subtree under the provider instead of tracking
 * each reader, which suits values that change only with the theme.
 */
val LocalAppColors = staticCompositionLocalOf {
    AppColors(
        textPrimary = Color.Unspecified,
        textSecondary = Color.Unspecified,
        textTertiary = Color.Unspecified,

        colorBackground = Color.Unspecified,
        dimmedBackground = Color.Unspecified,
        colorBackgroundHighlight = Color.Unspecified,

        separatorColor = Color.Unspecified,

        selectedTextBackground = Color.Unspecified,
        clickableTextColor = Color.Unspecified,
        clickableGhostTextColor = Color.Unspecified,

        textPrimaryInverse = Color.Unspecified,
        colorBackgroundInverse = Color.Unspecified,

        textWarning = Color.Unspecified
    )
}
