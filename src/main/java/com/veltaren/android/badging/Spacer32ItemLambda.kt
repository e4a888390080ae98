/*
 * Holds a lazy-list item that adds vertical space sized by common_side_padding_32, the same height
 * Spacer32Lambda gives.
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
 * Wrapped as `lambda-9` in ComposableSingletonsBadgeMyLearningScreenKt, apart from Spacer32Lambda.
 */
internal val Spacer32ItemLambda: @Composable LazyItemScope.() -> Unit = {
    // The size follows common_side_padding_32; nothing here depends on the LazyItemScope
    // receiver.
    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_32)))
}
