/*
 * Seven weekdays, each holding a two-letter code, with a lazily cached array of all constants.
 */
package com.solnelio

enum class Weekday(private val initials: String) {
    Monday("MO"),
    Tuesday("TU"),
    Wednesday("WE"),
    Thursday("TH"),
    Friday("FR"),
    Saturday("SA"),
    Sunday("SU");

    companion object {
        val values by lazy { values() }
    }
}
