/*
 * Data-class ClientEvent that holds a professional area's id and display value plus a custom
 * occupation name.
 */
package com.veltaren.android.analytics.eventtracking.events.occupationdata

import com.veltaren.eventtracking.nodes.ClientEvent

data class OccupationFlowNewProfessionAddEvent(
    val professionalAreaId: Long,
    val professionalAreaDisplayValue: String,
    val customOccupationName: String,
) : ClientEvent()
