/*
 * Data-class ClientEvent that holds an occupation id, name and career-goal string, and compares
 * all three for equality.
 */
package com.veltaren.android.analytics.eventtracking.events.occupationdata

import com.veltaren.eventtracking.nodes.ClientEvent

data class OccupationFlowCompleteEvent(
    val occupationId: Long,
    val occupationName: String,
    val careerGoal: String,
) : ClientEvent()
