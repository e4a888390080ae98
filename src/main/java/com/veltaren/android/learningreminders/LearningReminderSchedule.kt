/*
 * Holds the chosen reminder days and times and derives one boolean flag per weekday and per time
 * slot for code that reads single selections. The flags are set once in init from enum ordinals
 * and cannot be changed from outside. Because they are declared in the class body, they are left
 * out of the data class's equals, hashCode and copy parameters, though copy reruns init.
 */
package com.veltaren.android.learningreminders

data class LearningReminderSchedule (
  val days: List<LearningReminderDays>,
  val times: List<LearningReminderTimes>
) {

  var hasSunday = false
    private set

  var hasSaturday = false
    private set

  var hasFriday = false
    private set

  var hasThursday = false
    private set

  var hasWednesday = false
    private set

  var hasTuesday = false
    private set

  var hasMonday = false
    private set

  var hasSixthTime = false
    private set

  var hasFifthTime = false
    private set

  var hasFourthTime = false
    private set

  var hasThirdTime = false
    private set

  var hasSecondTime = false
    private set

  var hasFirstTime = false
    private set

  /**
   * Mapping relies on enum declaration order: days run Sunday=0 to Saturday=6, times run first=0 to
   * sixth=5. Reordering either enum shifts these flags.
   */
  init {
    days.forEach {
      when (it.ordinal) {
        6 -> hasSaturday = true
        5 -> hasFriday = true
        4 -> hasThursday = true
        3 -> hasWednesday = true
        2 -> hasTuesday = true
        1 -> hasMonday = true
        0 -> hasSunday = true
      }
    }
    times.forEach {
      when (it.ordinal) {
        5 -> hasSixthTime = true
        4 -> hasFifthTime = true
        3 -> hasFourthTime = true
        2 -> hasThirdTime = true
        1 -> hasSecondTime = true
        0 -> hasFirstTime = true
      }
    }
  }

  companion object {

    val DEFAULT_DAYS: List<LearningReminderDays> = LearningReminderDays.weekdays
    val DEFAULT_TIMES: List<LearningReminderTimes> = listOf(LearningReminderTimes.EVENING)
    /**
     * Pairs the weekdays with the evening slot; loadSchedule returns this when nothing is stored.
     */
    val DEFAULT = LearningReminderSchedule(DEFAULT_DAYS, DEFAULT_TIMES)
  }
}
