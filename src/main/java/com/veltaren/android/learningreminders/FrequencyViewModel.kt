/*
 * Holds the reminder schedule editor's state as one observable flag per weekday and per time slot.
 * Each flag refuses to drop the last selected item of its group. runLoad copies a schedule from
 * the data manager into those flags. onLifecycleStop rebuilds a LearningReminderSchedule from them
 * and saves it back, so the saved schedule follows what the user left checked.
 */
package com.veltaren.android.learningreminders

import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.commonui.core.ui.AbstractViewModel
import com.veltaren.android.commonui.viewmodel.RxViewModel

class FrequencyViewModel(private val dataManager: LearningReminderDataManager) :
    RxViewModel<Any>() {

    /**
     * Replaced on each load and on each stop; callers can read it, but only this class assigns it.
     */
    var schedule: LearningReminderSchedule = LearningReminderSchedule.DEFAULT
        private set

    val sunday = ObservableBooleanDay(LearningReminderDays.SUNDAY)
    val monday = ObservableBooleanDay(LearningReminderDays.MONDAY)
    val tuesday = ObservableBooleanDay(LearningReminderDays.TUESDAY)
    val wednesday = ObservableBooleanDay(LearningReminderDays.WEDNESDAY)
    val thursday = ObservableBooleanDay(LearningReminderDays.THURSDAY)
    val friday = ObservableBooleanDay(LearningReminderDays.FRIDAY)
    val saturday = ObservableBooleanDay(LearningReminderDays.SATURDAY)

    val morning = ObservableBooleanTime(LearningReminderTimes.MORNING)
    val midMorning = ObservableBooleanTime(LearningReminderTimes.MIDMORNING)
    val noon = ObservableBooleanTime(LearningReminderTimes.NOON)
    val afternoon = ObservableBooleanTime(LearningReminderTimes.AFTERNOON)
    val evening = ObservableBooleanTime(LearningReminderTimes.EVENING)
    val night = ObservableBooleanTime(LearningReminderTimes.NIGHT)

    /**
     * Inner, so that set() can read the sibling day flags of the same view model.
     */
    inner class ObservableBooleanDay(private val day: LearningReminderDays) :
        AbstractViewModel.AutoSaveBoolean(day.name) {
        override fun set(value: Boolean) {
            // At least one day has to stay selected
            if (get() && !value) {
                // Counts the days checked before this change. For example, with Sunday and Monday
                // checked, unchecking Sunday sees 2 and goes ahead. Unchecking Monday after that
                // sees 1 and is refused.
                val quantity = booleanArrayOf(
                    sunday.get(),
                    monday.get(),
                    tuesday.get(),
                    wednesday.get(),
                    thursday.get(),
                    friday.get(),
                    saturday.get()
                ).count { it }
                if (quantity < 2) {
                    // Refusing still notifies observers, so a bound view that already flipped
                    // itself off re-reads the unchanged true value.
                    notifyChange()
                    return
                }
            }
            super.set(value)
        }

        // Used when saving: gives the day when checked, else null so it is filtered out.
        val selectedDay: LearningReminderDays?
            get() = if (get()) {
                day
            } else {
                null
            }
    }

    inner class ObservableBooleanTime(private val time: LearningReminderTimes) :
        AbstractViewModel.AutoSaveBoolean(time.name) {
        override fun set(value: Boolean) {
            // At least one time has to stay selected
            if (get() && !value) {
                // Same rule as for days, across the six time slots: unchecking the only selected
                // slot is refused.
                val quantity = booleanArrayOf(
                    morning.get(),
                    midMorning.get(),
                    noon.get(),
                    afternoon.get(),
                    evening.get(),
                    night.get()
                ).count { it }
                if (quantity < 2) {
                    notifyChange()
                    return
                }
            }
            super.set(value)
        }

        val selectedTime: LearningReminderTimes?
            get() = if (get()) {
                time
            } else {
                null
            }
    }

    override fun onLifecycleStop(owner: LifecycleOwner) {
        super.onLifecycleStop(owner)
        // Both lists keep Sunday-to-Saturday and morning-to-night order after nulls are dropped.
        // For example, Monday and Friday checked gives days [MONDAY, FRIDAY].
        schedule = LearningReminderSchedule(
            arrayOf(
                sunday.selectedDay,
                monday.selectedDay,
                tuesday.selectedDay,
                wednesday.selectedDay,
                thursday.selectedDay,
                friday.selectedDay,
                saturday.selectedDay
            ).filterNotNull(), arrayOf(
                morning.selectedTime,
                midMorning.selectedTime,
                noon.selectedTime,
                afternoon.selectedTime,
                evening.selectedTime,
                night.selectedTime
            ).filterNotNull()
        )
        dataManager.saveSchedule(schedule)
    }

    override fun runLoad(
        callback: (() -> Unit)?,
        fallback: () -> Any
    ) {
        // The schedule's first to sixth times map in order to morning through night.
        schedule = dataManager.loadSchedule()
        sunday.set(schedule.hasSunday)
        monday.set(schedule.hasMonday)
        tuesday.set(schedule.hasTuesday)
        wednesday.set(schedule.hasWednesday)
        thursday.set(schedule.hasThursday)
        friday.set(schedule.hasFriday)
        saturday.set(schedule.hasSaturday)
        morning.set(schedule.hasFirstTime)
        midMorning.set(schedule.hasSecondTime)
        noon.set(schedule.hasThirdTime)
        afternoon.set(schedule.hasFourthTime)
        evening.set(schedule.hasFifthTime)
        night.set(schedule.hasSixthTime)
    }

    companion object
}
