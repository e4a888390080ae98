/*
 * Shows a drawable resource as a Compose Image that can be clicked. Solid-color drawables are
 * drawn with a plain color painter, and all other drawables with a wrapping painter.
 */
package com.veltaren.android.commonui.compose

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.drawablepainter.DrawablePainter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

@Composable
fun LayerListImage(
    modifier: Modifier = Modifier,
    @DrawableRes drawableId: Int,
    clickEnabled: Boolean = true,
    colorFilter: ColorFilter? = null,
    click: () -> Unit = {}
) {
    // The drawable is looked up on every recomposition. A null result throws
    // IllegalArgumentException instead of drawing nothing.
    val image: Drawable =
        AppCompatResources.getDrawable(LocalContext.current, drawableId)
            ?: throw IllegalArgumentException("No image found for the specified drawable")

    // When clickEnabled is false, the modifier stays attached but ignores taps.
    val clickableModifier = modifier.clickable(enabled = clickEnabled) {
        click()
    }

    val painter = remember(image) {
        // A ColorDrawable only holds its color, so it is turned into a Compose ColorPainter of
        // that color.
        if (image is ColorDrawable) {
            ColorPainter(Color(image.color))
        } else {
            // mutate() keeps state changes made through the painter from reaching other drawables
            // built from the same resource.
            DrawablePainter(image.mutate())
        }
    }

    // ContentScale.Inside shrinks the image to fit its bounds but never enlarges it.
    Image(
        painter = painter,
        contentDescription = "content description",
        modifier = clickableModifier,
        contentScale = ContentScale.Inside,
        colorFilter = colorFilter
    )
}
