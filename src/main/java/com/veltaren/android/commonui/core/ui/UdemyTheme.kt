/*
 * Composable that wraps content in a MaterialTheme whose Colors come from app color resources. It
 * picks the dark palette when darkTheme is true, which by default follows the system dark-mode
 * setting. The light palette starts from lightColors, so any slot not passed keeps the Material
 * light default. The dark palette builds Colors directly and so names every slot.
 */
package com.veltaren.android.commonui.core.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.veltaren.android.ufg.R

@Deprecated("")
@Composable
fun UdemyTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // colorResource reads each color from the current resources, so the values follow the app's
    // resource qualifiers.
    val gray500 = colorResource(id = R.color.gray_500)
    val udemyColorDark = colorResource(id = R.color.udemy_color_dark)
    val white = colorResource(id = R.color.white)
    val indigo300 = colorResource(id = R.color.indigo_300)
    val red300 = colorResource(id = R.color.red_300)
    val indigo400 = colorResource(id = R.color.indigo_400)

    // surface, onSurface, onBackground and onError are left at their lightColors defaults;
    // onSecondary is fixed to white regardless of resources.
    val lightColors = lightColors(
        primary = gray500,
        primaryVariant = udemyColorDark,
        onPrimary = white,
        secondary = indigo300,
        secondaryVariant = indigo400,
        error = red300,
        background = colorResource(id = R.color.white),
        onSecondary = Color.White
    )

    val white500ish = colorResource(id = R.color.white)
    val udemyColorDarkIsh = colorResource(id = R.color.udemy_color_dark)
    val whiteIsh = colorResource(id = R.color.white)
    val indigo200 = colorResource(id = R.color.indigo_200)
    val indigo300Ish = colorResource(id = R.color.indigo_300)
    val redIsh = colorResource(id = R.color.red_300)
    val blackIsh = colorResource(id = R.color.black)

    // The Colors constructor takes every slot, and isLight = false marks the palette as dark for
    // Material components.
    val darkColors = Colors(
        primary = white500ish,
        primaryVariant = udemyColorDarkIsh,
        onPrimary = blackIsh,
        secondary = indigo200,
        secondaryVariant = indigo300Ish,
        onSecondary = Color.White,
        surface = Color(0xFF121212),
        onSurface = Color.White,
        background = blackIsh,
        onBackground = Color.White,
        error = redIsh,
        onError = Color.Black,
        isLight = false
    )

    // The choice is made on each composition, so a change in darkTheme recomposes the content with
    // the other palette.
    MaterialTheme(
        colors = if (darkTheme) darkColors else lightColors,
        content = content
    )

}
