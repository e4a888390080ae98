/*
 * Shows and edits learning-reminder settings, turning the stored schedule into one summary line in
 * frequencyText. runLoad loads the schedule and maps a single time of day to a label. It then maps
 * the day set to a single day name, weekends, weekdays or daily, and fills one of three format
 * strings. isRemindersEnabled reads its value from LearningReminders on every get. On set it
 * writes the preference, queues a push-setting update and re-saves the current schedule.
 */
package com.veltaren.android.learningreminders

import androidx.databinding.ObservableBoolean
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.user.PushSetting
import com.veltaren.android.user.UserDataManager
import com.veltaren.android.util.getUserPreferences
import org.threeten.bp.format.TextStyle
import java.util.Locale
import com.veltaren.android.ufg.R

class LearningRemindersViewModel(
    private val dataManager: LearningReminderDataManager,
    private val userDataManager: UserDataManager
) : RxViewModel<LearningReminderSchedule>() {

    val frequencyText = ObservableString()
    val isRemindersEnabled = object : ObservableBoolean() {
        // The value stored by super.set is never read back, because every get asks
        // LearningReminders directly.
        override fun get() = LearningReminders.isEnabled()
        override fun set(value: Boolean) {
            // super.set still notifies bound views whenever the value changes.
            super.set(value)
            getUserPreferences().edit().putBoolean("key_learning_reminders_enabled", value).apply()
            userDataManager.enqueuePushSettingUpdate(PushSetting.LEARNING_REMINDERS_ENABLED, value)
            // Saves the loaded schedule back unchanged once the flag and push setting have been
            // updated.
            dataManager.saveSchedule(dataManager.loadSchedule())
        }
    }

    override fun runLoad(onStart: (() -> Unit)?, onComplete: () -> Any) {
        val schedule = dataManager.loadSchedule()
        // Any count of times other than one leaves timeOfDay null, so the custom text is shown.
        var timeOfDay = if (schedule.times.size == 1) when (schedule.times.first()) {
            LearningReminderTimes.MORNING -> { R.string.morning } //morning
            LearningReminderTimes.MIDMORNING -> { R.string.mid_morning } //mid-morning
            LearningReminderTimes.NOON -> { R.string.noon } //noon
            LearningReminderTimes.AFTERNOON -> { R.string.afternoon } //afternoon
            LearningReminderTimes.EVENING -> { R.string.evening } //evening
            LearningReminderTimes.NIGHT -> { R.string.night} //night
        }?.let(context::getString) else null
        val frequency = timeOfDay?.let {
            // The branches return either a ready String (a day name) or an Int resource id, and
            // the let below resolves either kind to text.
            when (schedule.days.size) {
                1 -> schedule.days.first().dayOfWeek.getDisplayName(
                    TextStyle.FULL_STANDALONE, Locale.getDefault()
                )
                // A size match alone is not enough: the days must also contain every listed day,
                // or the result is null and the custom text is used.
                LearningReminderDays.weekendDays.size -> when {
                    schedule.days.containsAll(LearningReminderDays.weekendDays) -> R.string.weekends
                    else -> null
                }
                LearningReminderDays.weekdays.size -> when {
                    schedule.days.containsAll(LearningReminderDays.weekdays) -> R.string.weekdays
                    else -> null
                }
                // For example, times {NOON} with all seven days gives the noon label and the daily
                // label.
                7 -> R.string.daily
                else -> null
            }?.let {
                stringId ->
                when(stringId) {
                    is String -> stringId
                    is Int -> context.getString(stringId)
                    else -> null
                }
            }
        }

        frequencyText.set(if (frequency != null && timeOfDay != null) {
            // Identity check: only the DEFAULT instance itself gets the default wording, not an
            // equal copy.
            if (schedule === LearningReminderSchedule.DEFAULT) {
                context.getString(R.string.learning_reminder_frequency_default, timeOfDay, frequency)
            } else {
                context.getString(R.string.learning_reminder_frequency, timeOfDay, frequency)
            }

        } else {
            context.getString(R.string.learning_reminder_frequency_custom)
        })
    }

    companion object
}
