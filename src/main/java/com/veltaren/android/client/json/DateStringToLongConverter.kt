/*
 * Converts an ISO date-time string to epoch milliseconds for Jackson. A null input, or a string
 * that fails to parse, yields null, and each parse failure is logged with the offending text.
 */
package com.veltaren.android.client.json

import com.fasterxml.jackson.databind.util.StdConverter

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

import timber.log.Timber

class DateStringToLongConverter : StdConverter<String?, Any?>() {

    override fun convert(value: String?): Any? {
        if (value != null) {
            try {
                return DateTimeFormatter.ISO_DATE_TIME.parse(value, Instant.FROM).toEpochMilli()
            } catch (e: DateTimeParseException) {
                Timber.e(e, "Failed to parse date string: $value")
            }
        }
        return null
    }
}
