package com.veltaren.android.videonew.events

import java.util.Timer
import java.util.TimerTask
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

/**
 * Executes the [dispatch] method at a regular interval on a [Timer]
 */
class TimedEventDispatcher(
    val timerDelayMs: Long = 0.seconds.toLong(DurationUnit.MILLISECONDS),
    val timeBetweenPingsMs: Long = 1.seconds.toLong(DurationUnit.MILLISECONDS),
    val dispatch: () -> Unit = {},
) {
    /**
     * time of the first scheduled [dispatch] after the latest [startTimer]
     */
    private var startTimeMs = System.currentTimeMillis()
    /**
     * the [Timer] used to schedule [dispatch]
     */
    private var timer = Timer()
    /**
     * offset into the current interval, used to compute the initial delay
     */
    private var elapsed = 0L
    /**
     * null until [startTimer] is called
     * false once the timer has been started
     */
    private var paused: Boolean? = null

    fun startTimer() {
        // A call while already running (paused == false) schedules nothing, so timers are never
        // doubled.
        if (paused != false) {
            paused = false
            val startingPosition =
                if (elapsed > 0L) timeBetweenPingsMs - elapsed else timerDelayMs
            elapsed = 0L
            startTimeMs = System.currentTimeMillis() + startingPosition
            timer = Timer().apply {
                // Fixed-rate: with defaults, dispatch fires at 0, 1000, 2000 ms and so on,
                // catching up after delays.
                scheduleAtFixedRate(
                    object : TimerTask() {
                        override fun run() {
                            // Runs on the Timer's background thread, not the caller's.
                            dispatch()
                        }
                    },
                    startingPosition,
                    timeBetweenPingsMs,
                )
            }
        }
    }

    /** Stops the pings until the next [startTimer]. */
    fun pauseTimer() {
        if (paused == false) {
            timer.cancel()
            val sinceFirstMs = System.currentTimeMillis() - startTimeMs
            elapsed = if (sinceFirstMs > 0L) sinceFirstMs % timeBetweenPingsMs else 0L
            paused = true
        }
    }

    /** Stops the pings; the next [startTimer] starts as on first use. */
    fun stopTimer() {
        timer.cancel()
        elapsed = 0L
        paused = null
    }
}
