/*
 * Holds the app's fixed set of text styles as one immutable value and hands it to Compose through
 * a static composition local. Each style sets its own font family, weight, size and line height.
 * Only the three role fields at the end are derived from other fields. Screens read the current
 * set from LocalAppTypography. Because the local is static, providing a different set recomposes
 * the whole subtree under the provider rather than only the places that read it.
 */
package com.veltaren.android.commonui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every parameter has a default, so AppTypography() yields the full standard set and callers
 * override only what differs. The last three fields default to earlier parameters, so
 * AppTypography(smallTextBold = s) also makes subtitle and button equal s. copy(smallTextBold = s)
 * does not, because copy passes the existing subtitle and button explicitly; set each alias
 * together with the style it mirrors. The gradient heading uses linearGradient's default offsets,
 * so it runs diagonally from Colors.gradientStart at the top-left to Colors.gradientEnd at the
 * bottom-right. The icon-font styles leave weight and line height unset, so these come from any
 * style they are merged with.
 */
data class AppTypography(
    val xxxlHeading: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Bold, fontSize = 40.sp, lineHeight = 48.sp),
    val xxlHeading: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Bold, fontSize = 32.sp, lineHeight = 38.sp),
    val xlHeading: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Bold, fontSize = 24.sp, lineHeight = 29.sp),
    val largeHeading: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Bold, fontSize = 19.sp, lineHeight = 23.sp),
    val mediumHeading: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 19.sp),
    val smallHeading: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 14.sp),
    val xsHeading: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Bold, fontSize = 12.sp, lineHeight = 14.sp),
    val xlText: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Normal, fontSize = 24.sp, lineHeight = 33.sp),
    val xlTextBold: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Bold, fontSize = 24.sp, lineHeight = 33.sp),
    val largeText: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Normal, fontSize = 19.sp, lineHeight = 26.sp),
    val largeTextBold: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Bold, fontSize = 19.sp, lineHeight = 26.sp),
    val mediumText: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 22.sp),
    val mediumTextBold: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 22.sp),
    val smallText: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp),
    val smallTextBold: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 20.sp),
    val textStyleV2SmallMedium: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 20.sp),
    val xsText: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 17.sp),
    val xsTextBold: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Bold, fontSize = 12.sp, lineHeight = 17.sp),
    val xxsText: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Normal, fontSize = 10.sp, lineHeight = 12.sp),
    val xxsTextBold: TextStyle = TextStyle(fontFamily = defaultFontFamily, fontWeight = FontWeight.Bold, fontSize = 10.sp, lineHeight = 12.sp),
    val fourXlSerifHeading: TextStyle = TextStyle(fontFamily = serifFontFamily, fontWeight = FontWeight.Bold, fontSize = 48.sp, lineHeight = 55.sp),
    val xxxlSerifHeading: TextStyle = TextStyle(fontFamily = serifFontFamily, fontWeight = FontWeight.Bold, fontSize = 40.sp, lineHeight = 48.sp),
    val xxlSerifHeading: TextStyle = TextStyle(fontFamily = serifFontFamily, fontWeight = FontWeight.Bold, fontSize = 32.sp, lineHeight = 40.sp),
    val xlSerifHeading: TextStyle = TextStyle(fontFamily = serifFontFamily, fontWeight = FontWeight.Bold, fontSize = 24.sp, lineHeight = 32.sp),
    val largeSerifHeading: TextStyle = TextStyle(fontFamily = serifFontFamily, fontWeight = FontWeight.Bold, fontSize = 19.sp, lineHeight = 26.sp),
    val xxlSerifHeadingWithPurpleGradient: TextStyle = TextStyle(
        brush = Brush.linearGradient(
            colors = listOf(
                Colors.gradientStart,
                Colors.gradientEnd
            )
        ),
        fontFamily = serifFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        lineHeight = 40.sp
    ),
    val xsFontAwesome: TextStyle = TextStyle(fontFamily = fontAwesomeFontFamily, fontSize = 12.sp),
    val largeFontAwesome: TextStyle = TextStyle(fontFamily = fontAwesomeFontFamily, fontSize = 19.sp),
    val body: TextStyle = mediumText,
    val subtitle: TextStyle = smallTextBold,
    val button: TextStyle = smallTextBold
)

/**
 * This default applies only when no AppTheme provider encloses the reader.
 */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
