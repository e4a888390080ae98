package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A certification was selected on the certification listing page.
 */
class CertificationListingPageSelectEvent(
    val badge: Badge,
) : ClientEvent()
