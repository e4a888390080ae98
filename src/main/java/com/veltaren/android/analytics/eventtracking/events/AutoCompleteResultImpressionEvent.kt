package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Autocomplete results were shown for a query.
 */
class AutoCompleteResultImpressionEvent(
    val resultTrackingId: String,
    val query: String,
) : ClientEvent()
