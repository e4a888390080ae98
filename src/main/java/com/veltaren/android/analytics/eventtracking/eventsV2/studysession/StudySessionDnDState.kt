package com.veltaren.android.analytics.eventtracking.eventsV2.studysession

/**
 * Where the do-not-disturb permission was asked for; [value] is the string sent.
 */
sealed class StudySessionDnDState(val value: String) {
    data object Modal : StudySessionDnDState("modal")
    data object Settings : StudySessionDnDState("settings")
}
