package com.veltaren.android.commonui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * The design system's palette for Compose screens; the values follow the colour resources.
 */
object Colors {
    val white = Color(0xFFFFFFFF)

    val textPrimaryLight = Color(0xFF1C1D1F)
    val textSecondaryLight = Color(0xFF6A6F73)
    val textSecondaryDark = Color(0xFF9DA3A7)
    val textTertiary = Color(0xFFD1D7DC)
    val textWarningLight = Color(0xFFB4690E)
    val bodyText = Color(0xFF3E4143)
    val chatText = Color(0xFF1C1D1F)
    val verifiedText = Color(0xFF1E9E8F)

    val backgroundLight = Color(0xFFFFFFFF)
    val backgroundDark = Color(0xFF1C1D1F)
    val surfaceDark = Color(0xFF2D2F31)
    val cardBackground = Color(0xFFF7F9FA)
    val yellowBanner = Color(0xFFFFF4E5)

    val separatorDark = Color(0xFF3E4143)
    val border = Color(0xFFD1D7DC)

    val clickableTextLight = Color(0xFF5624D0)
    val clickableTextDark = Color(0xFFC0C4FC)
    val clickableGhostTextLight = Color(0xFF5624D0)
    val clickableGhostTextDark = Color(0xFFCEC0FC)

    val errorColor = Color(0xFFC62828)
    val rating = Color(0xFFE59819)
    val indicatorColor = Color(0xFF5624D0)
    val checkboxTint = Color(0xFF5624D0)
    val checkboxBorder = Color(0xFF9DA3A7)

    val pinkRed = Color(0xFFE53935)
    val pinkOrange = Color(0xFFF4A261)
    val gradientStart = Color(0xFF5624D0)
    val gradientEnd = Color(0xFFA435F0)
}
