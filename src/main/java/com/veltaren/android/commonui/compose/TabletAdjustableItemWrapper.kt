/*
 * Keeps list content within the tablet content width. On a tablet, one helper adds half the spare
 * screen width to a padding value. The other two wrap LazyList items in a full-width Box that
 * centres a width-capped child.
 */
package com.veltaren.android.commonui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.ufg.R

@Composable
fun adjustPaddingForTablet(padding: Float): Float {
    // Example: a 1280dp screen with an 800dp content width adds 240 to the padding. A screen
    // narrower than the content width adds nothing.
    var paddingValue = padding
    //if tablet view else phone view
    if (Device.isTablet()) {
        //check to maintain width of list within constraints of tablet resolution
        val contentWidth = dimensionResource(R.dimen.tablet_content_width).value

        val screenWidth = LocalConfiguration.current.screenWidthDp
        val screenPadding =
            screenWidth.dp.minus(contentWidth.dp).coerceAtLeast(0.dp).value
        paddingValue += (screenPadding / 2)
    }
    return paddingValue
}

/**
 * The caller's isTablet only picks the wrapper. tabletWidthConstrainedItem checks
 * Device.isTablet() again before capping the width.
 */
fun LazyListScope.tabletFormatItem(
    isTablet: Boolean,
    content: @Composable LazyItemScope.() -> Unit
) {
    if (isTablet) {
        tabletWidthConstrainedItem(content)
    } else {
        item { content() }
    }
}

fun LazyListScope.tabletWidthConstrainedItem(
    content: @Composable LazyItemScope.() -> Unit
) {
    item {
        // The outer Box fills the width so that centre alignment places the capped child in the
        // middle of the row.
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            val childModifier = if (Device.isTablet()) {
                Modifier.widthIn(max = dimensionResource(R.dimen.tablet_content_width))
            } else Modifier.fillMaxWidth()

            Box(
                modifier = childModifier.align(Alignment.Center),
            ) {
                content()
            }
        }
    }
}
