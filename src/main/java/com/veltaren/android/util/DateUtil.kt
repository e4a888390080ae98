/*
 * Formats times for display: media durations as clock strings, instants as relative date-times or
 * "time ago" text.
 */
package com.veltaren.android.util

import android.content.Context
import android.text.format.DateUtils
import com.veltaren.android.commonui.util.CommonDateUtil
import org.threeten.bp.Instant
import java.util.Formatter
import java.util.Locale

object DateUtil {

    @JvmStatic
    fun formatDuration(durationMs: Int): String {
        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        // Integer division truncates, so 3,725,900 ms gives 3725 seconds, which splits into hours
        // 1, minutes 2 and seconds 5.
        val totalSeconds = durationMs / 1000

        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        // Reset builder
        formatBuilder.setLength(0)
        return if (hours > 0) {
            // With the numbers above this gives "1:02:05".
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            // When under an hour, 65,000 ms becomes "1:05".
            formatter.format("%1d:%02d", minutes, seconds).toString()
        }
    }

    @JvmStatic
    fun formatRelativeDateTime(context: Context, instant: Instant?): String {
        // A null instant throws at the !! operator; times within a week show as relative text, and
        // older ones show as a date.
        return DateUtils.getRelativeDateTimeString(
            context, instant!!.toEpochMilli(),
            DateUtils.SECOND_IN_MILLIS /* min res */,
            DateUtils.WEEK_IN_MILLIS /* transition resolution */,
            0
        ).toString()
    }

    @JvmStatic
    fun formatTimeAgo(instant: Instant): String {
        return CommonDateUtil.getTimeAgo(instant)
    }
}
