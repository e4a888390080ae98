package com.veltaren.android.commonui.util

import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.eventtracking.DebugEventStateHolder
import com.veltaren.eventtracking.EventDebugger
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the event debugger's saved switches and the event state its overlay shows.
 */
@Singleton
class EventDebuggerManager @Inject constructor(
    @JvmField val preferences: SecurePreferences
) {
    @JvmField
    val eventsHolder = DebugEventStateHolder()

    val state = State()

    /**
     * Saves the enabled flag and has the tracker's debugger report each event set change to
     * [eventsHolder].
     */
    fun start() {
        preferences.putBoolean("event_debugger_enabled", true)
        EventDebugger.start(EventsUpdatedListener(this))
    }

    /**
     * Display switches of the overlay, seeded from the saved preferences.
     */
    inner class State {
        val highOpacity = MutableStateFlow(preferences.getBoolean("event_debugger_high_opacity", false))
        val largeFont = MutableStateFlow(preferences.getBoolean("event_debugger_large_font", false))
    }
}
