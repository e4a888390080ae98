/*
 * Holds a lazy-list item that adds vertical space sized by common_side_padding_24.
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
 * Wrapped as `lambda-2` in ComposableSingletonsBadgeMyLearningScreenKt; the height is resolved
 * from resources on each composition.
 */
internal val Spacer24Lambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_24)))
}
