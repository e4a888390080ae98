/*
 * Builds a Compose modifier that places a tab indicator of a fixed width centered under the
 * current tab. It animates the indicator's width and position when either changes. Because invoke
 * is an extension member on Modifier, it is applied from composable code within this object's
 * scope.
 */
package com.veltaren.android.subscriptions

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CustomTabIndicatorOffset(
    private val tabWidth: Float,
    private val currentTabPosition: TabPosition,
) {
    @Composable
    operator fun Modifier.invoke(): Modifier {
        // Width and offset share a 250 ms FastOutSlowIn tween, so the indicator slides and resizes
        // together when the selected tab or tabWidth changes.
        val animatedWidth by animateDpAsState(
            targetValue = tabWidth.dp,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing,
            ),
        )
        // Centers the indicator of the given width inside the current tab.
        val animatedOffset by animateDpAsState(
            targetValue = ((currentTabPosition.left + (currentTabPosition.left + currentTabPosition.width)) - tabWidth.dp) / 2,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing,
            ),
        )
        // Start alignment pins the indicator to the row's left edge so the offset counts from
        // there; e.g. left 100dp, tab width 80dp, tabWidth 40 gives (100+180-40)/2 = 120dp,
        // spanning 120–160dp.
        return this
            .fillMaxHeight()
            .wrapContentWidth(Alignment.Start)
            .offset(x = animatedOffset)
            .width(animatedWidth)
    }
}
