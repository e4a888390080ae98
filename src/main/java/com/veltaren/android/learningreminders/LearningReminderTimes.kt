/*
 * Six reminder slots, each a single bit mask with a 24-hour start hour.
 */
package com.veltaren.android.learningreminders

enum class LearningReminderTimes(val mask: Int, val hourOfDay: Int) {
    MORNING(1, 6),
    MIDMORNING(1 shl 1, 9),
    NOON(1 shl 2, 12),
    AFTERNOON(1 shl 3, 15),
    EVENING(1 shl 4, 18),
    NIGHT(1 shl 5, 21);

    /**
     * Converts to 12-hour form, where hour 0 and hour 12 both print as 12: NOON (12) gives "12:00
     * PM" and MORNING (6) gives "6:00 AM".
     */
    fun getDisplayTime(): String {
        val timeOfDay = if (hourOfDay < 12) {
            "AM"
        } else {
            "PM"
        }
        return "${if (hourOfDay % 12 == 0) 12 else hourOfDay % 12}:00 $timeOfDay"
    }

    companion object
}
