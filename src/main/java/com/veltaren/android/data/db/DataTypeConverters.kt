/*
 * Converts between Room column values and Instant, LocalDate and Uri for storage. A null input
 * always maps to a null output.
 */
package com.veltaren.android.data.db

import android.net.Uri
import androidx.room.TypeConverter
import com.veltaren.android.core.extensions.toLocalDate
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

object DataTypeConverters {
    @TypeConverter
    @JvmStatic
    fun toInstant(dbInstant: Long?): Instant? {
        // The stored value is read as epoch milliseconds, matching fromInstant, so a round trip
        // drops any precision finer than a millisecond.
        return dbInstant?.let { Instant.ofEpochMilli(it) }
    }

    @TypeConverter
    @JvmStatic
    fun fromInstant(instant: Instant?): Long? {
        return instant?.toEpochMilli()
    }

    @TypeConverter
    @JvmStatic
    fun toLocalDate(dbLocalDate: Long?): LocalDate? {
        return dbLocalDate?.toLocalDate()
    }

    @TypeConverter
    @JvmStatic
    fun fromLocalDate(localDate: LocalDate?): Long? {
        return localDate?.let { local ->
            val timestamp = local.toEpochDay()
            // Small values are treated as days, mid-range values as seconds, the rest as milliseconds
            when {
                // For example, epoch day 19000 takes this branch and is stored as 19000 ×
                // 86,400,000 = 1,641,600,000,000 milliseconds.
                timestamp < 100000L -> TimeUnit.DAYS.toMillis(timestamp)
                timestamp < 2147483647L -> TimeUnit.SECONDS.toMillis(timestamp)
                else -> timestamp
            }
        }
    }

    @TypeConverter
    @JvmStatic
    fun toUri(stringUri: String?): Uri? {
        return stringUri?.let { Uri.parse(it) }
    }
}
