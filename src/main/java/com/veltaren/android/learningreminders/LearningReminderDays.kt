/*
 * Maps each day of the week to its own bit in an Int, so a set of reminder days fits in one Int.
 * Each entry also links to its threeten DayOfWeek.
 */
package com.veltaren.android.learningreminders

import org.threeten.bp.DayOfWeek

/**
 * Masks go from 1 for SUNDAY to 1 shl 6 (64) for SATURDAY, so OR-ing all seven gives 127.
 */
enum class LearningReminderDays(private val mask: Int, val dayOfWeek: DayOfWeek) {
    SUNDAY(1, DayOfWeek.SUNDAY),
    MONDAY(1 shl 1, DayOfWeek.MONDAY),
    TUESDAY(1 shl 2, DayOfWeek.TUESDAY),
    WEDNESDAY(1 shl 3, DayOfWeek.WEDNESDAY),
    THURSDAY(1 shl 4, DayOfWeek.THURSDAY),
    FRIDAY(1 shl 5, DayOfWeek.FRIDAY),
    SATURDAY(1 shl 6, DayOfWeek.SATURDAY);

    fun getMask(): Int {
        return mask
    }

    companion object {
        /**
         * MONDAY through FRIDAY here, and SATURDAY plus SUNDAY below, together cover all seven
         * entries.
         */
        val weekdays = listOf(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY)
        val weekendDays = listOf(SATURDAY, SUNDAY)
    }
}
