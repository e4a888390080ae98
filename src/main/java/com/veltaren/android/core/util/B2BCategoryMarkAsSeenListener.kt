/*
 * Tracks items seen in organization category discovery. It records each seen id under fixed
 * category and subcategory constants, together with the sub context and id given at construction,
 * and sends the seen units for that sub context.
 */
package com.veltaren.android.core.util

import com.veltaren.android.commonui.core.util.MarkAsSeenListener
import com.veltaren.android.util.FunnelTrackingHelper

class B2BCategoryMarkAsSeenListener(
    private val funnelTrackingHelper: FunnelTrackingHelper,
    private val funnelSubContext: String,
    private val funnelSubContextId: Long
) : MarkAsSeenListener {

    override fun markAsSeen(id: Long) {
        funnelTrackingHelper.recordSeen(
            UFB_CATEGORY, UFB_CATEGORY_DISCOVER,
            funnelSubContext,
            funnelSubContextId,
            id
        )
    }

    override fun trackSeenUnits() {
        funnelTrackingHelper.sendSeenUnits(funnelSubContext)
    }

    private companion object {
        private const val UFB_CATEGORY = "org_category"
        private const val UFB_CATEGORY_DISCOVER = "category"
    }
}
