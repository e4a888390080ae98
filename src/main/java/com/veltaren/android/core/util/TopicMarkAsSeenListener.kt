package com.veltaren.android.core.util

import com.veltaren.android.util.FunnelTrackingHelper

/**
 * Records the courses seen in one topic's results, grouped under the topic id.
 */
class TopicMarkAsSeenListener(
    funnelTrackingHelper: FunnelTrackingHelper,
    topicId: Long
) : BaseMarkAsSeenListener(funnelTrackingHelper, CATEGORY, SUBCATEGORY, "", topicId) {

    private companion object {
        private const val CATEGORY = "topic"
        private const val SUBCATEGORY = "discover"
    }
}
