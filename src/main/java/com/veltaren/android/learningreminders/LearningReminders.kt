package com.veltaren.android.learningreminders

import com.veltaren.android.util.getUserPreferences

/**
 * The first-form learning reminders' state in the user's preferences: whether reminders are on
 * and whether a schedule (days and times) has been saved.
 */
object LearningReminders {
    private const val KEY_ENABLED = "key_learning_reminders_enabled"
    private const val KEY_DAY_FLAGS = "reminder_days"
    private const val KEY_TIME_FLAGS = "reminder_times"

    @JvmStatic
    fun isEnabled(): Boolean = getUserPreferences().getBoolean(KEY_ENABLED, false)

    /**
     * True once a schedule with at least one day or time has been saved.
     */
    @JvmStatic
    fun hasReminders(): Boolean {
        val prefs = getUserPreferences()
        return prefs.getInt(KEY_DAY_FLAGS, 0) != 0 || prefs.getInt(KEY_TIME_FLAGS, 0) != 0
    }

    /**
     * True when reminders are on and a schedule is saved, i.e. the user has set a reminder.
     */
    @JvmStatic
    fun didSetReminder(): Boolean = isEnabled() && hasReminders()
}
