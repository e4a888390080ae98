package com.veltaren.android.student.learningstreaks

import com.veltaren.android.analytics.eventtracking.eventsV2.learningcelebrationmodal.CelebrationCounterState
import com.veltaren.android.analytics.eventtracking.eventsV2.learningcelebrationmodal.LearningCelebrationModalCounterUpdated
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.SecurePreferences
import javax.inject.Inject

class LearningStreaksPrompt @Inject constructor(val securePreferences: SecurePreferences) {

    /**
     * Records the first seen time of the learning streak, again when we [restart] it.
     * Returns true if a first seen time was already stored and no restart was asked for.
     */
    fun isStreakActive(restart: Boolean): Boolean {
        // Returns true only when a time is already stored and no restart was asked for. In every
        // other case the stored time is overwritten with now and a counter event is tracked.
        return if (securePreferences.contains(LEARNING_STREAK_FIRST_SEEN_TIME_KEY) && restart.not()
        ) {
            true
        } else {
            securePreferences.putLong(Clock.now(), LEARNING_STREAK_FIRST_SEEN_TIME_KEY)
            // A restart is tracked as CounterRestarted even when no earlier time was stored.
            if (restart) {
                trackCounterUpdate(CelebrationCounterState.CounterRestarted)
            } else {
                trackCounterUpdate(CelebrationCounterState.CounterStarted)
            }
            false
        }
    }
    companion object {
        private const val LEARNING_STREAK_FIRST_SEEN_TIME_KEY = "learning_streak_first_seen_time"

        fun trackCounterUpdate(
            celebrationCounterState: CelebrationCounterState
        ) = LearningCelebrationModalCounterUpdated.track(celebrationCounterState)
    }
}
