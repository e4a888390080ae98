/*
 * Holds stored composable lambdas for a lazy list. Five of them render nothing, so they can fill a
 * slot without drawing anything. Two draw a loading row in which a Box fills the item and centers
 * a progress indicator.
 */
package com.veltaren.android.commonui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.veltaren.android.ufg.R

object ComposableSingletonsInfiniteListKt {

    val emptyContent: @Composable () -> Unit = {}

    val emptyHeader: @Composable () -> Unit = {}

    val emptyFooter: @Composable () -> Unit = {}

    /**
     * Takes any item, including null, and ignores it.
     */
    val emptyItemContent: @Composable (Any?) -> Unit = {}

    val emptyErrorContent: @Composable () -> Unit = {}

    // Full-size list item with a centered progress spinner
    val progressItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxSize()) {
            // The colour comes from the resource class in the com.instabug.all package rather than
            // this module's R.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(com.instabug.all.R.color.design_default_color_primary),
            )
        }
    }

    // Padded list item with a small centered loading indicator
    val paddedProgressItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.padding(dimensionResource(R.dimen.common_side_padding_16)).fillMaxSize()) {
            // Width and height both use common_side_padding_24, so the indicator stays square.
            // Because padding is applied before fillMaxSize, the Box fills only the space inside
            // the 16 padding.
            DayNightProgress(
                Modifier.align(Alignment.Center)
                    .width(dimensionResource(R.dimen.common_side_padding_24))
                    .height(dimensionResource(R.dimen.common_side_padding_24)),
            )
        }
    }
}
