/*
 * Holds a lazy-list item that shows the certification prep heading via BadgesHeader.
 */
package com.veltaren.android.badging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.veltaren.android.ufg.R

internal val CertificationPrepTitleLambda: @Composable LazyItemScope.() -> Unit = {
    BadgesHeader(R.string.certification_prep)
}
