/*
 * Keeps one spacer lambda that callers place between items of a lazy list in the resources panel.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.resources

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.veltaren.android.ufg.R

/**
 * Padding applies to all four sides of an empty spacer, so it takes up twice the dimension in each
 * direction, both tall and wide.
 */
internal object ComposableSingletons {
    // Spacer item placed inside the resources list.
    val itemSpacer: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(dimensionResource(R.dimen.common_side_padding_8)))
    }
}
