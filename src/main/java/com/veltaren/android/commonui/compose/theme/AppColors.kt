/*
 * Holds the app's own color roles, kept apart from the Material scheme, as one immutable value.
 * The theme fills it per light or dark mode and hands it down through a composition local.
 */
package com.veltaren.android.commonui.compose.theme

import androidx.compose.ui.graphics.Color

data class AppColors(
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val colorBackground: Color,
    val clickableTextColor: Color,
    val clickableGhostTextColor: Color,
    val textPrimaryInverse: Color,
    val colorBackgroundInverse: Color,
    val selectedTextBackground: Color,

    val dimmedBackground: Color,
    val separatorColor: Color,
    val textWarning: Color,
    val colorBackgroundHighlight: Color,

)
