package com.veltaren.eventtracking

import java.util.LinkedHashSet

/**
 * Told each time the debugger's event set changes.
 */
interface OnEventsUpdated {
    fun onEventsUpdated(events: LinkedHashSet<DebugEvent>)
}
