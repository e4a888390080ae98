/*
 * Composable function object that draws a SavingsBadge showing the stored amount string.
 */
package com.veltaren.android.subscriptions

import androidx.compose.runtime.Composable

internal class SavingsBadgeContent(
    private val amount: String,
) {
    @Composable
    operator fun invoke() {
        SavingsBadge(amount)
    }
}
