package com.veltaren.android.core.util

import com.veltaren.android.util.FunnelTrackingHelper

/**
 * Records the courses seen in the results of a unit link, under the link's context and unit id.
 */
class UrlMarkAsSeenListener(
    funnelTrackingHelper: FunnelTrackingHelper,
    subContext: String,
    title: String,
    unitId: Long
) : BaseMarkAsSeenListener(funnelTrackingHelper, CATEGORY, subContext, title, unitId) {

    private companion object {
        private const val CATEGORY = "url"
    }
}
