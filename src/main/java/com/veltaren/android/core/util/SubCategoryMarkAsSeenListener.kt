package com.veltaren.android.core.util

import com.veltaren.android.util.FunnelTrackingHelper

/**
 * Records the courses seen in one subcategory's results, grouped under its title and id.
 */
class SubCategoryMarkAsSeenListener(
    funnelTrackingHelper: FunnelTrackingHelper,
    title: String,
    subcategoryId: Long
) : BaseMarkAsSeenListener(funnelTrackingHelper, CATEGORY, SUBCATEGORY, title, subcategoryId) {

    private companion object {
        private const val CATEGORY = "subcategory"
        private const val SUBCATEGORY = "discover"
    }
}
