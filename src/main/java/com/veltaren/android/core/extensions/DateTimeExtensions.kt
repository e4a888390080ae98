/*
 * Formats threeten temporals with locale-aware patterns cached by locale and skeleton. Also
 * converts epoch numbers in days, seconds or milliseconds to an Instant or LocalDate, choosing the
 * unit by the number's size.
 */
package com.veltaren.android.core.extensions

import android.icu.text.DateTimePatternGenerator
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.jdk8.DefaultInterfaceTemporalAccessor

fun DefaultInterfaceTemporalAccessor.format(pattern: String): String {
    val locale: Locale = Locale.getDefault()
    val zoneId: ZoneId = ZoneId.systemDefault()
    val formatterCache = formatterCache.getOrPut(locale) { mutableMapOf() }
    // The pattern is a skeleton given to DateTimePatternGenerator, so "yMMMd" becomes the locale's
    // best full pattern, built once per locale and skeleton.
    val formatter = formatterCache.getOrPut(pattern) {
        DateTimeFormatter.ofPattern(
            DateTimePatternGenerator
                .getInstance(locale)
                .getBestPattern(pattern)
        )
    }
    // The zone is applied at format time so that an Instant, which has no zone, can still print
    // date fields.
    return formatter.withZone(zoneId).format(this)
}

val formatterCache = mutableMapOf<Locale, MutableMap<String, DateTimeFormatter>>()

fun Long.toInstant(): Instant {
    // Supporting days, seconds and millis
    val millis = when {
        // Values below 100,000 are taken as days, values below Int.MAX_VALUE as seconds, and
        // anything larger as milliseconds.
        this < 100_000 -> TimeUnit.DAYS.toMillis(this)
        this < Int.MAX_VALUE -> TimeUnit.SECONDS.toMillis(this)
        else -> this
    }
    return Instant.ofEpochMilli(millis)
}

fun Long.toLocalDate(): LocalDate {
    // Supporting both days, millis and seconds
    val days = when {
        this < 100_000 -> this
        // Uses the same thresholds as toInstant, e.g. 1,700,000,000 seconds divided by 86,400
        // truncates to 19,675 days.
        this < Int.MAX_VALUE -> TimeUnit.SECONDS.toDays(this)
        else -> TimeUnit.MILLISECONDS.toDays(this)
    }
    return LocalDate.ofEpochDay(days)
}
