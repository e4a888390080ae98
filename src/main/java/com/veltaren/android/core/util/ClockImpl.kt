package com.veltaren.android.core.util

/**
 * Holds the offset between the server clock and the device clock.
 */
internal object ClockImpl {

    /**
     * Read once on first access. A missing or unparsable value gives 0, so device time is used
     * unchanged. The preferences must be ready before the first Clock call.
     */
    var offsetMillis: Long = InternalSecurePreferences.getLong("CLOCK_OFFSET")
}
