package com.veltaren.android.diagnostics

import com.veltaren.android.core.util.Clock
import javax.inject.Provider
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * Keeps the outcome of the app's recent network requests, newest first, for the diagnostics
 * screen. Events older than [SNAPSHOT_DURATION] are dropped as new ones arrive.
 */
class NetworkDiagnostics {

    /**
     * The app's clock, adjusted to server time.
     */
    object SystemClock {
        val now: Long get() = Clock.now()
    }

    /**
     * One finished request: code is the HTTP status, or below 0 when no response came (-100 for a
     * failed name lookup); time is when it ended, duration how long it took, size the body bytes.
     */
    class Event(
        val category: NetworkDiagnosticEventListener.RequestCategory,
        val code: Int,
        val time: Long,
        val duration: Long,
        val size: Long,
    )

    /**
     * The round-trip estimate: the shortest successful API request of the recorded events.
     */
    class Bootstrap(events: List<Event>) {
        val pingTime: Long = events
            .filter { it.category == NetworkDiagnosticEventListener.RequestCategory.API && it.code > 0 }
            .minOfOrNull { it.duration } ?: 0L
    }

    /**
     * Counts over the events between startTime and endTime; filled in by the diagnostics screen.
     * maxBandwidth (Mbps) stays -1 when no response was large enough to measure.
     */
    class Snapshot(val startTime: Long, val endTime: Long) {
        var pingTime: Long = 0L
        var requestCount: Int = 0
        var successCount: Int = 0
        var failureCount: Int = 0
        var clientErrorCount: Int = 0
        var serverErrorCount: Int = 0
        var lastErrorTime: Long = 0L
        var lastFailureTime: Long = 0L
        var lastVideoFailureTime: Long = 0L
        var lastDnsFailureTime: Long = 0L
        var hasAnalyticsFailures: Boolean = false
        var isThrottled: Boolean = false
        var isSiteDown: Boolean = false
        var hasSiteIssues: Boolean = false
        var maxBandwidth: Float = -1f
    }

    val systemClock = SystemClock

    private val events = ArrayDeque<Event>()

    /**
     * A copy of the recorded events, newest first.
     */
    val recentNetworkDiagnostic: List<Event>
        get() = synchronized(events) { events.toList() }

    val bootstrap: Provider<Bootstrap> = Provider { Bootstrap(recentNetworkDiagnostic) }

    fun record(event: Event) {
        synchronized(events) {
            events.addFirst(event)
            val oldest = event.time - SNAPSHOT_DURATION.inWholeMilliseconds
            while (events.isNotEmpty() && events.last().time < oldest) {
                events.removeLast()
            }
        }
    }

    companion object {
        val SNAPSHOT_DURATION: Duration = 10.minutes
        val RECENT_DURATION: Duration = 2.minutes
    }
}
