package com.veltaren.android.subscriptions

/**
 * The plan picked in the subscription checkout.
 */
enum class SelectedPlan {
    MONTHLY,
    YEARLY,
}
