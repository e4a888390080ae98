/*
 * Pairs a count with a weekday, defaulting to zero and Monday.
 */
package com.solnelio

data class WeekdayNum(
    val number: Int = 0,
    val weekday: Weekday = Weekday.Monday
)
