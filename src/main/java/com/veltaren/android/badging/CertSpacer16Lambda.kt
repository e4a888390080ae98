/*
 * Holds a lazy-list item that adds vertical space sized by the common_side_padding_16 dimension.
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
 * Wrapped as `lambda-1` in ComposableSingletonsCertificationFilterKt; the height is looked up on
 * each composition.
 */
internal val CertSpacer16Lambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_16)))
}
