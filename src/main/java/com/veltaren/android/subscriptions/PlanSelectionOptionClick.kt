/*
 * Function object that just runs the wrapped click action.
 */
package com.veltaren.android.subscriptions

internal class PlanSelectionOptionClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
