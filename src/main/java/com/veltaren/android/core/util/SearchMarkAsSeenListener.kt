package com.veltaren.android.core.util

import com.veltaren.android.util.FunnelTrackingHelper

/**
 * Records the courses seen in the results of one search phrase, grouped under the phrase.
 */
class SearchMarkAsSeenListener(
    funnelTrackingHelper: FunnelTrackingHelper,
    searchPhrase: String
) : BaseMarkAsSeenListener(funnelTrackingHelper, CATEGORY, SUBCATEGORY, searchPhrase) {

    private companion object {
        private const val CATEGORY = "search"
        private const val SUBCATEGORY = "discover"
    }
}
