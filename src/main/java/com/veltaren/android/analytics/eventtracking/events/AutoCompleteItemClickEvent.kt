package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * An autocomplete item was chosen.
 */
class AutoCompleteItemClickEvent(
    val autoCompleteItem: AutoCompleteItem,
    val queryTrackingId: String?,
) : ClientEvent()
