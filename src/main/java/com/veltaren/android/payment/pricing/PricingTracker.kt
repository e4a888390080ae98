/*
 * Process-wide holder for the PricingTrackerImpl whose channel
 * OnPriceViewedListener.trackPriceView feeds; impl is delegated to WriteOnceProperty.
 */
package com.veltaren.android.payment.pricing

import com.veltaren.android.core.di.WriteOnceProperty

object PricingTracker {
    var impl: PricingTrackerImpl by WriteOnceProperty()
}
