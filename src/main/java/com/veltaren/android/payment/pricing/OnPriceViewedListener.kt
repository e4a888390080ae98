/*
 * Lets a screen report price views tagged with its screenId.
 */
package com.veltaren.android.payment.pricing

interface OnPriceViewedListener {
    val screenId: Long

    fun trackPriceView(courseId: Long, priceInfo: CoursePriceInfo?, resultId: String?) {
        // trySend never suspends; an item the channel cannot take is dropped rather than awaited.
        PricingTracker.impl.trackerInfoChannel.trySend(
            PricingTrackerImpl.TrackerInfo(screenId, courseId, priceInfo, resultId)
        )
    }
}
