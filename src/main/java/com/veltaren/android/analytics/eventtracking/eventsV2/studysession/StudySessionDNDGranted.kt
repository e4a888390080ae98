package com.veltaren.android.analytics.eventtracking.eventsV2.studysession

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The answer to the do-not-disturb permission request.
 */
class StudySessionDNDGranted(
    val isEnabled: Boolean,
    val dndState: String,
    val eventDate: String?,
) : ClientEvent()
