/*
 * ClientEvent that holds the current occupation id, name, career goal and a UI region string; it
 * is not a data class, so equality is by reference.
 */
package com.veltaren.android.analytics.eventtracking.events.occupationdata

import com.veltaren.eventtracking.nodes.ClientEvent

class OccupationFlowEditEvent(
    val currentOccupationId: Long,
    val currentOccupationName: String,
    val currentCareerGoal: String,
    val uiRegion: String,
) : ClientEvent()
