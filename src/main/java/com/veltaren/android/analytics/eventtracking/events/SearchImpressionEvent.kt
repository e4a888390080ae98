package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A search result was shown.
 */
class SearchImpressionEvent(
    val targetType: String,
    val targetId: Int,
    val searchTrackingId: String?,
    val trackingId: String?,
) : ClientEvent()
