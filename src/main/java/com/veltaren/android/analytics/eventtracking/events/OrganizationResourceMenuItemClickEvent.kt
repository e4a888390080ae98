package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * An item of an organisation resource menu was chosen for an object (objectId of objectType).
 */
class OrganizationResourceMenuItemClickEvent(
    val menuItem: String,
    val url: String?,
    val objectId: String?,
    val objectType: String,
) : ClientEvent()
