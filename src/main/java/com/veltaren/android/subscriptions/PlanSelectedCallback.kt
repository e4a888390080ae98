/*
 * Forwards a chosen plan to the caller's handler, then stores it in shared state, so the checkout
 * redraws with that plan.
 */
package com.veltaren.android.subscriptions

import androidx.compose.runtime.MutableState

internal class PlanSelectedCallback(
    private val selectedPlan: MutableState<SelectedPlan>,
    private val planClick: (SelectedPlan) -> Unit,
) : (SelectedPlan) -> Unit {
    override fun invoke(plan: SelectedPlan) {
        planClick.invoke(plan)
        selectedPlan.value = plan
    }
}
