/*
 * Full-screen loading scrim: a Box filling its parent is painted black at 40% alpha and shows a
 * spinner in the middle, tinted with the white color resource, so it can sit on top of other
 * content.
 */
package com.veltaren.android.commonui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.veltaren.android.ufg.R

@Composable
fun LoadingOverlay() {
    // The no-op clickable has no indication, so swallowed taps show no ripple, and its interaction
    // source is kept by remember so it survives recomposition.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f))
                // Swallows clicks so nothing below the overlay can be touched.
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                ),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color =
                colorResource(
                    id = R.color.white,
                ),
        )
    }
}
