package com.veltaren.android.analytics.eventtracking.eventsV2.studysession

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A paused study session was resumed.
 */
class StudySessionResumed : ClientEvent()
