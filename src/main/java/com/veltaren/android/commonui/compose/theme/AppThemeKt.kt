/*
 * Builds the app theme from the darkTheme flag. It picks one AppColors set and one Material color
 * scheme, maps three AppTypography styles onto all fifteen Material text roles, and provides the
 * custom values through composition locals around MaterialTheme. Content reads the custom values
 * through the AppTheme object's getters, so those getters return real colors only inside this
 * composable's content.
 */
package com.veltaren.android.commonui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * darkTheme follows the system setting unless the caller passes a value.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {

    // These locals are shared across roles. For example, onPrimaryColor fills light onPrimary,
    // background and surface, dark primary, and two AppColors backgrounds, so
    // changing one moves many roles.
    val backGroundColor = Colors.surfaceDark
    val surfaceColor = Colors.backgroundDark
    val primaryColor = Colors.textPrimaryLight
    val onPrimaryColor = Colors.backgroundLight
    val primaryContainerColor = Colors.clickableTextLight
    val inverseTextColor = Color.White
    // secondaryColor fills the error role of both schemes and the dark textWarning; light
    // textWarning uses Colors.textWarningLight instead.
    val secondaryColor = Colors.errorColor
    // This value feeds the dark secondary role and the dark clickableTextColor, and no error role.
    val error = Colors.clickableTextDark
    val colorScheme = lightColorScheme(
        primary = primaryColor,
        onPrimary = onPrimaryColor,
        secondary = primaryContainerColor,
        onSecondary = inverseTextColor,
        background = onPrimaryColor,
        surface = onPrimaryColor,
        error = secondaryColor,
    )

    // Colors not set here keep the Material dark defaults; surfaceTint follows primary
    val darkColorScheme =
        darkColorScheme(
            primary = onPrimaryColor,
            onPrimary = primaryColor,
            secondary = error,
            onSecondary = inverseTextColor,
            background = surfaceColor,
            surface = backGroundColor,
            error = secondaryColor,
        )


    // The same AppTypography instance feeds Material's Typography and LocalAppTypography, so both
    // read identical styles.
    val type = AppTypography()
    // Every size group (display, headline, title, body, label) reuses the same three styles: Large
    // maps to largeText, Medium to mediumText, and Small to smallText.
    val typography = Typography(
        displayLarge = type.largeText,
        displayMedium = type.mediumText,
        displaySmall = type.smallText,
        headlineLarge = type.largeText,
        headlineMedium = type.mediumText,
        headlineSmall = type.smallText,
        titleLarge = type.largeText,
        titleMedium = type.mediumText,
        titleSmall = type.smallText,
        bodyLarge = type.largeText,
        bodyMedium = type.mediumText,
        bodySmall = type.smallText,
        labelLarge = type.largeText,
        labelMedium = type.mediumText,
        labelSmall = type.smallText
    )

    val color = if (darkTheme) {
        // colorBackgroundHighlight, separatorColor and selectedTextBackground all share
        // Colors.separatorDark. textPrimary and textTertiary are both Colors.textTertiary, so dark
        // primary and tertiary text look the same.
        AppColors(
            textPrimary = Colors.textTertiary,
            textSecondary = Colors.textSecondaryDark,
            textTertiary = Colors.textTertiary,
            colorBackground = surfaceColor,
            dimmedBackground = primaryColor,
            colorBackgroundHighlight = Colors.separatorDark,
            separatorColor = Colors.separatorDark,
            selectedTextBackground = Colors.separatorDark,
            clickableTextColor = error,
            clickableGhostTextColor = Colors.clickableGhostTextDark,
            textPrimaryInverse = primaryColor,
            colorBackgroundInverse = onPrimaryColor,
            textWarning = secondaryColor
        )
    } else {
        // Colors.textTertiary fills five light roles: textTertiary, dimmedBackground,
        // colorBackgroundHighlight, selectedTextBackground and textPrimaryInverse. Changing it
        // moves all five.
        AppColors(
            textPrimary = primaryColor,
            textSecondary = Colors.textSecondaryLight,
            textTertiary = Colors.textTertiary,
            colorBackground = onPrimaryColor,
            dimmedBackground = Colors.textTertiary,
            colorBackgroundHighlight = Colors.textTertiary,
            separatorColor = Colors.textSecondaryDark,
            selectedTextBackground = Colors.textTertiary,
            clickableTextColor = primaryContainerColor,
            clickableGhostTextColor = Colors.clickableGhostTextLight,
            textPrimaryInverse = Colors.textTertiary,
            colorBackgroundInverse = surfaceColor,
            textWarning = Colors.textWarningLight
        )
    }
    // The custom locals wrap MaterialTheme, so content sees both the app values and the Material
    // theme.
    CompositionLocalProvider(
        LocalAppColors provides color,
        LocalAppTypography provides type,
    ) {
        MaterialTheme(
            colorScheme = if (darkTheme) {
                darkColorScheme
            } else {
                colorScheme
            },
            typography = typography,
            content = content
        )
    }
}
