/*
 * Limits a Material 3 date picker to the future: years from the current one on, and days whose UTC
 * millis are after now, which excludes today's midnight.
 */
package com.veltaren.android.coursetakingnew.certduedate

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
object FutureSelectableDates : SelectableDates {
    override fun isSelectableYear(year: Int): Boolean {
        return year >= LocalDate.now().year
    }

    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        return utcTimeMillis > Instant.now().toEpochMilli()
    }
}
