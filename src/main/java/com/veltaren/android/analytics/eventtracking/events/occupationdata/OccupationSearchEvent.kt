package com.veltaren.android.analytics.eventtracking.events.occupationdata

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A profession was searched for in the occupation flow.
 */
class OccupationSearchEvent : ClientEvent()
