/*
 * Wraps a click callback in a function object that forwards every invocation.
 */
package com.veltaren.android.account.view

private class TryPersonalPlanButtonAction(
    private val tryPersonalPlanClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        tryPersonalPlanClick()
    }
}
