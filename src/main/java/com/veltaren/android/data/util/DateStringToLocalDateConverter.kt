/*
 * Jackson converter that turns an ISO offset date-time string into a LocalDate, logging and
 * returning null when parsing fails.
 */
package com.veltaren.android.data.util

import com.fasterxml.jackson.databind.util.StdConverter

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

import timber.log.Timber

/**
 * Converts strings to LocalDate. Null and empty strings get returned as null.
 */
class DateStringToLocalDateConverter : StdConverter<Any, Any>() {

    override fun convert(value: Any?): Any? {
        // A non-String value throws ClassCastException here, before the try block.
        val dateString = value as String?

        try {
            dateString?.let {
                // Only the date part is kept, read in the string's own offset, so a time near
                // midnight is not shifted to another zone's day.
                return DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(it, LocalDate.FROM)
            }
        } catch (e: DateTimeParseException) {
            Timber.e(e, "Failed to parse date string: " + dateString!!)
            return null
        }

        return null
    }
}
