package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * "Ready for exam" was chosen when picking a badge's due date.
 */
class BadgeDueDateSelectedReadyForExam(
    val badgeId: Int,
) : ClientEvent()
