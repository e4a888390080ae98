/*
 * Captures one tab's index so that a click reports it to onSelectedPage.
 */
package com.veltaren.android.subscriptions

internal class CategoryTabClickLambda(
    private val index: Int,
    private val onSelectedPage: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelectedPage(index)
    }
}
