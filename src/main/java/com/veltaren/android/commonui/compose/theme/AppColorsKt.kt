package com.veltaren.android.commonui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * This is a static local, so providing a new value recomposes the whole provided subtree. This
 * default applies only when no AppTheme provider encloses the reader.
 */
val LocalAppColors = staticCompositionLocalOf {
    AppColors(
        textPrimary = Color.i,
        textSecondary = Color.i,
        textTertiary = Color.i,

        colorBackground = Color.i,
        dimmedBackground = Color.i,
        colorBackgroundHighlight = Color.i,

        separatorColor = Color.i,

        selectedTextBackground = Color.i,
        clickableTextColor = Color.i,
        clickableGhostTextColor = Color.i,

        textPrimaryInverse = Color.i,
        colorBackgroundInverse = Color.i,

        textWarning = Color.i
    )
}
