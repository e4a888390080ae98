package com.veltaren.android.analytics.eventtracking.eventsV2.learningcelebrationmodal

/**
 * Where the learning streak counter stands, as the counter-updated event reports it.
 */
enum class CelebrationCounterState(val value: String) {
    CounterStarted("counter_started"),
    CounterRestarted("counter_restarted"),
    CounterCompleted("counter_completed"),
}
