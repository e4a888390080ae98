/*
 * A shared callback that takes a UiRegion and performs no action with it.
 */
package com.veltaren.android.subscriptions

import com.veltaren.android.analytics.eventtracking.events.UiRegion

internal object SubscriptionInfoScreenRegionLambda : (UiRegion) -> Unit {
    override fun invoke(region: UiRegion) {
        // no-op
    }
}
