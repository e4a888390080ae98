/*
 * Picks the six time-slot labels once, at construction. It takes them from either the 24-hour or
 * the 12-hour string resources, according to the device's clock setting.
 */
package com.veltaren.android.learningreminders

import android.content.Context
import android.text.format.DateFormat
import com.veltaren.android.ufg.R

class GetHourStringUtil(context: Context) {
    /**
     * Each label is a val assigned in both branches, so a later change of the clock setting is not
     * seen by an existing instance.
     */
    val morningTime: String
    val midMorningTime: String
    val noonTime: String
    val afternoonTime: String
    val eveningTime: String
    val nightTime: String

    init {
        // A when over a Boolean with both branches is exhaustive, which lets the compiler prove
        // every val is assigned exactly once.
        when (DateFormat.is24HourFormat(context)) {
            true -> {
                morningTime = context.getString(R.string.morning_time_24hour)
                midMorningTime = context.getString(R.string.mid_morning_time_24hour)
                noonTime = context.getString(R.string.noon_time_24hour)
                afternoonTime = context.getString(R.string.afternoon_time_24hour)
                eveningTime = context.getString(R.string.evening_time_24hour)
                nightTime = context.getString(R.string.night_time_24hour)
            }
            false -> {
                morningTime = context.getString(R.string.morning_time)
                midMorningTime = context.getString(R.string.mid_morning_time)
                noonTime = context.getString(R.string.noon_time)
                afternoonTime = context.getString(R.string.afternoon_time)
                eveningTime = context.getString(R.string.evening_time)
                nightTime = context.getString(R.string.night_time)
            }
        }
    }
}
