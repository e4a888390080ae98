package com.veltaren.android.commonui.compose

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.pointerInput

/**
 * The zoom and pan of a [ZoomableBox], which its content applies (as a graphics layer's scale and translation).
 */
class ZoomableBoxScope(val scale: Float, val offsetX: Float, val offsetY: Float)

/**
 * A box whose content is pinched to zoom (from 1x to 5x) and dragged to pan; the content is clipped to the box.
 */
@Composable
fun ZoomableBox(modifier: Modifier = Modifier, content: @Composable ZoomableBoxScope.() -> Unit) {
    var scale by remember { mutableFloatStateOf(1f) }
    var offsetX by remember { mutableFloatStateOf(0f) }
    var offsetY by remember { mutableFloatStateOf(0f) }
    Box(
        modifier = modifier.clipToBounds().pointerInput(Unit) {
            detectTransformGestures { _, pan, zoom, _ ->
                scale = (scale * zoom).coerceIn(1f, 5f)
                offsetX += pan.x
                offsetY += pan.y
            }
        }
    ) {
        ZoomableBoxScope(scale, offsetX, offsetY).content()
    }
}
