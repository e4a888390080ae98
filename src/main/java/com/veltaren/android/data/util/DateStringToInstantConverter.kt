package com.veltaren.android.data.util

import com.fasterxml.jackson.databind.util.StdConverter

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

/**
 * Converts strings in date-time format to Instant. Null and empty strings
 * get returned as null.
 */
class DateStringToInstantConverter : StdConverter<Any, Any>() {
    override fun convert(value: Any?): Any? {
        val dateString = value as String?
        try {
            // Null input skips parsing and falls through to null.
            dateString?.let {
                return DateTimeFormatter.ISO_DATE_TIME.parse(it, Instant.FROM)
            }
        } catch (e: Exception) {
            // Non-null here, because parsing only runs for a non-null string.
            Timber.e(e, "Failed to parse date string: " + dateString!!)
        }
        return null
    }
}
