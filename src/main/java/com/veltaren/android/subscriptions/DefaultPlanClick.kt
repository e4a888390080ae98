/*
 * No-op plan-click handler for callers with nothing extra to do.
 */
package com.veltaren.android.subscriptions

internal object DefaultPlanClick : (SelectedPlan) -> Unit {
    override fun invoke(plan: SelectedPlan) { }
}
