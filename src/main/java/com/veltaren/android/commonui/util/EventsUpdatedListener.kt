/*
 * Receives debug event updates through the OnEventsUpdated callback and passes the whole ordered
 * set straight to the manager's events holder.
 */
package com.veltaren.android.commonui.util

import com.veltaren.eventtracking.DebugEvent
import com.veltaren.eventtracking.OnEventsUpdated
import java.util.LinkedHashSet

class EventsUpdatedListener(private val manager: EventDebuggerManager) : OnEventsUpdated {
    override fun onEventsUpdated(events: LinkedHashSet<DebugEvent>) {
        manager.eventsHolder.updateEvents(events)
    }
}
