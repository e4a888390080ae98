package com.veltaren.android.core.util

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Keeps track of the current time, adjusted by an offset to the server time.
 * This class should be used anywhere we want to retrieve the current time, instead of ever
 * using System.currentTimeMillis
 */
object Clock {

    const val MILLIS_IN_SECOND = 1_000L
    const val MILLIS_IN_MIN = 60 * MILLIS_IN_SECOND
    const val MILLIS_IN_HOUR = 60 * MILLIS_IN_MIN
    const val MILLIS_IN_DAY = 24 * MILLIS_IN_HOUR

    /**
     * Reading implementation.value forces ClockImpl to load the stored offset before it is used.
     * Mode NONE adds no locking.
     */
    private val implementation = lazy(LazyThreadSafetyMode.NONE) { ClockImpl }

    @JvmStatic fun syncWithServerTime(time: String?, formatter: DateTimeFormatter) {
        implementation.value
        try {
            val parsedTime = formatter.parse(time)
            val serverTimeMillis = Instant.from(parsedTime).toEpochMilli()
            val currentDeviceTime = System.currentTimeMillis()
            val difference = serverTimeMillis - currentDeviceTime
            // Example: server 10:00:05, device 10:00:00 gives difference 5000. A stored offset of
            // 0 has delta 5000 and is replaced; a stored 4000 has delta 1000 and is kept.
            val delta = Math.abs(ClockImpl.offsetMillis - difference)
            // only store a new offset once it drifts by more than two seconds
            if (delta > 2000L) {
                ClockImpl.offsetMillis = difference
                InternalSecurePreferences.putValue(ClockImpl.offsetMillis, "CLOCK_OFFSET")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Gets the raw system time on the device, adjusted by the offset to be the current server time.
     * @return the current time in milliseconds.
     */
    @JvmStatic fun now(): Long {
        implementation.value
        // Adds the offset on every call, so results follow server time even when the device clock
        // is set wrong.
        return System.currentTimeMillis() + ClockImpl.offsetMillis
    }
}
