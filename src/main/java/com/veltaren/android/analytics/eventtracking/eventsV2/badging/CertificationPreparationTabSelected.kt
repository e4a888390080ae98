package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.android.analytics.eventtracking.events.OpenBadge
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A tab of a certification's preparation screen was selected.
 */
class CertificationPreparationTabSelected(
    val openBadge: OpenBadge,
    tab: CertificationsTabs,
) : ClientEvent() {
    val tab: String = tab.value
}
