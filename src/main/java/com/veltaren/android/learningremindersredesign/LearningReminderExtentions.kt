/*
 * Turns reminder data into display text: ISO-8601 instant strings become a formatted date or a UTC
 * 12-hour time, and an optional RRule string becomes a frequency name, comma-joined three-letter
 * weekday abbreviations, or a set of full weekday names.
 */
package com.veltaren.android.learningremindersredesign

import com.solnelio.RRule
import com.veltaren.android.coursetakingnew.certduedate.formatDate
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

internal fun String.formatTimestamp(): String =
    formatDate(Instant.parse(this).toEpochMilli())

internal fun getFrequencyName(rrule: String?) = if (!rrule.isNullOrBlank()) RRule(rrule).freq.name else "Once"

internal fun getWeekdayAbbreviations(rrule: String?): String =
    rrule?.let {
        RRule(it).byDay.map { it.weekday.name.take(3) }
            .joinToString(", ")
    } ?: ""

// Formats the time of the timestamp in the UTC timezone.
internal fun String.formatTimeUtc(): String {
    val timeUtc = Instant.parse(this)
        .atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
        .toLocalDateTime()
    // Here, 14:05 UTC gives "02:05 PM"; the AM/PM text follows the default locale.
    return timeUtc.format(DateTimeFormatter.ofPattern("hh:mm a"))
}

internal fun getWeekdaySet(rrule: String?): Set<String> = rrule?.let {
    RRule(it).byDay.map {
        it.weekday.name
    }.toMutableSet()
} ?: mutableSetOf()
