/*
 * Holds a lazy-list item that adds vertical space sized by common_side_padding_28.
 */
package com.veltaren.android.badging

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.veltaren.android.ufg.R

/**
 * Wrapped as `lambda-3` in ComposableSingletonsBadgeMyLearningScreenKt; it is the only lambda here
 * reading common_side_padding_28.
 */
internal val Spacer28Lambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_28)))
}
