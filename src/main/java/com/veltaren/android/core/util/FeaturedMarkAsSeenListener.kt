package com.veltaren.android.core.util

import com.veltaren.android.util.FunnelTrackingHelper

/**
 * Records the courses seen in one featured course row, grouped under the row's title, and sends
 * them for funnel tracking.
 */
class FeaturedMarkAsSeenListener(
    funnelTrackingHelper: FunnelTrackingHelper,
    title: String
) : BaseMarkAsSeenListener(funnelTrackingHelper, FEATURED, FEATURED_DISCOVER, title) {

    private companion object {
        private const val FEATURED = "featured"
        private const val FEATURED_DISCOVER = "discover"
    }
}
