/*
 * Holds a lazy-list item that shows the localized preparing-for-badges message through
 * BadgesAmountText.
 */
package com.veltaren.android.badging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltaren.android.ufg.R

internal val PreparingForBadgesTextLambda: @Composable LazyItemScope.() -> Unit = {
    BadgesAmountText(stringResource(R.string.youre_preparing_for_badges))
}
