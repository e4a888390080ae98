/*
 * Holds debug event state as read-only StateFlows over private mutable flows; only the event set
 * can be replaced, through updateEvents, and no shown code changes the tracking or collecting
 * flags.
 */
package com.veltaren.eventtracking

import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 *  This class does not actually do any debugging.
 *  It simply holds the debug event state as flows.
 */
class DebugEventStateHolder {
    private val eventsFlow = MutableStateFlow(LinkedHashSet<DebugEvent>())
    val events = eventsFlow.asStateFlow()

    private val isTrackingFlow = MutableStateFlow(false)
    val isTracking = isTrackingFlow.asStateFlow()

    private val isCollectingFlow = MutableStateFlow(false)
    val isCollecting = isCollectingFlow.asStateFlow()

    fun updateEvents(events: LinkedHashSet<DebugEvent>) {
        // Emits on the main dispatcher in a new scope, so the call returns before publishing; a
        // StateFlow skips a set equal to its current value.
        CoroutineScope(Dispatchers.Main).launch {
            eventsFlow.emit(events)
        }
    }
}
