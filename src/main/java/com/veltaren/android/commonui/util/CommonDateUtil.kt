package com.veltaren.android.commonui.util

import android.text.format.DateUtils
import org.threeten.bp.Instant

object CommonDateUtil {

    /**
     * How long before now [instant] was, in the device's language ("5 minutes ago", "Yesterday"),
     * to the minute.
     */
    @JvmStatic
    fun getTimeAgo(instant: Instant): String {
        return DateUtils.getRelativeTimeSpanString(
            instant.toEpochMilli(),
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        ).toString()
    }
}
