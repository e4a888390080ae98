/*
 * Holds a lazy-list item that shows the localized issuer label through the shared Header
 * composable.
 */
package com.veltaren.android.badging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltaren.android.ufg.R

internal val CertIssuerTextLambda: @Composable LazyItemScope.() -> Unit = {
    Header(stringResource(R.string.issuer))
}
