package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The details link of a certification was opened.
 */
class CertificationDetailLinkClickEvent(
    val badge: Badge,
) : ClientEvent()
