package com.veltaren.android.core.util

import com.veltaren.android.util.FunnelTrackingHelper

/**
 * Records the courses seen in one channel's results, grouped under its title and id.
 */
class ChannelMarkAsSeenListener(
    funnelTrackingHelper: FunnelTrackingHelper,
    title: String,
    channelId: Long
) : BaseMarkAsSeenListener(funnelTrackingHelper, CATEGORY, SUBCATEGORY, title, channelId) {

    private companion object {
        private const val CATEGORY = "channel"
        private const val SUBCATEGORY = "discover"
    }
}
