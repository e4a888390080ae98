package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The message that a badge import failed was shown.
 */
class BadgeAssertionImportFailureMessagePresented : ClientEvent()
