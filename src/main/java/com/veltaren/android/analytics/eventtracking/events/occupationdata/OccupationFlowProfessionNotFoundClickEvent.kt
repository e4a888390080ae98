package com.veltaren.android.analytics.eventtracking.events.occupationdata

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A profession search found nothing for the term.
 */
class OccupationFlowProfessionNotFoundClickEvent(
    val searchTerm: String,
) : ClientEvent()
