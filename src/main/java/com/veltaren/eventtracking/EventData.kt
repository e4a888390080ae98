/*
 * Carries a tracked event's id alongside its JSON form for debugging.
 */
package com.veltaren.eventtracking

data class EventData(val eventId: String, val eventJson: String)
