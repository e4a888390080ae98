package com.solnelio

/**
 * A recurrence rule (RFC 5545 RRULE) read from its text, e.g. "RRULE:FREQ=WEEKLY;BYDAY=SU,MO;".
 * The "RRULE:" prefix is optional; parts are separated by ';' and a trailing ';' is allowed.
 */
class RRule(rfc5545String: String) {

    var freq: Frequency = Frequency.Daily

    /**
     * The BYDAY entries in rule order; "2MO" is the second Monday, "-1FR" the last Friday and a
     * plain "MO" has number 0.
     */
    val byDay: MutableList<WeekdayNum> = mutableListOf()

    init {
        val body = rfc5545String.trim().removePrefix("RRULE:")
        body.split(';')
            .filter { it.isNotBlank() }
            .forEach { part ->
                val (name, value) = part.split('=', limit = 2).let { it[0].trim().uppercase() to it.getOrElse(1) { "" }.trim() }
                when (name) {
                    "FREQ" -> freq = Frequency.values().first { it.name.equals(value, ignoreCase = true) }
                    "BYDAY" -> value.split(',')
                        .filter { it.isNotBlank() }
                        .mapTo(byDay) { parseWeekdayNum(it.trim()) }
                }
            }
    }

    private fun parseWeekdayNum(text: String): WeekdayNum {
        val code = text.takeLast(2).uppercase()
        val weekday = Weekday.values.firstOrNull { it.name.take(2).uppercase() == code }
            ?: throw IllegalArgumentException("Unknown weekday in BYDAY: $text")
        val number = text.dropLast(2)
        return WeekdayNum(if (number.isEmpty()) 0 else number.removePrefix("+").toInt(), weekday)
    }
}
