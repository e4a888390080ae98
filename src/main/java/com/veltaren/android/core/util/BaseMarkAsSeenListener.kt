package com.veltaren.android.core.util

import com.veltaren.android.commonui.core.util.MarkAsSeenListener
import com.veltaren.android.util.FunnelTrackingHelper

/**
 * MarkAsSeenListener that records seen ids for funnel tracking and sends the seen units
 * of its sub context.
 */
abstract class BaseMarkAsSeenListener(open val funnelTrackingHelper: FunnelTrackingHelper,
                                             open val category: String,
                                             open val subcategory: String,
                                             open val subContext: String,
                                             open val subContextId: Long = 0) : MarkAsSeenListener {

    override fun markAsSeen(id: Long) {
        funnelTrackingHelper.recordSeen(category, subcategory, subContext, subContextId, id)
    }

    override fun trackSeenUnits() {
        funnelTrackingHelper.sendSeenUnits(subContext)
    }
}
