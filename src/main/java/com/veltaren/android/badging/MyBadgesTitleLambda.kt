/*
 * Holds a lazy-list item that shows the my-badges heading via BadgesHeader.
 */
package com.veltaren.android.badging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.veltaren.android.ufg.R

internal val MyBadgesTitleLambda: @Composable LazyItemScope.() -> Unit = {
    BadgesHeader(R.string.my_badges)
}
