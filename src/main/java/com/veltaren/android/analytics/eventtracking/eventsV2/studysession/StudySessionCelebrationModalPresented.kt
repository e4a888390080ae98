package com.veltaren.android.analytics.eventtracking.eventsV2.studysession

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The modal celebrating a completed study session was shown.
 */
class StudySessionCelebrationModalPresented : ClientEvent()
