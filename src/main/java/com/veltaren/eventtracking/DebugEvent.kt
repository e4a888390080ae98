/*
 * Pairs tracked event data and type with a state the debugger changes in place.
 */
package com.veltaren.eventtracking

data class DebugEvent(val eventData: EventData, val eventType: String, var state: EventState)
