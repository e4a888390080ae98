/*
 * Turns an assessment attempt into display strings: a date line that says completed or last
 * accessed, and a level label from the scale score. Both methods read the attempt's testlet
 * attempt and fill string resources from the injected context.
 */
package com.veltaren.android.assessment

import android.content.Context
import com.veltaren.android.graphql.data.AssessmentAttempt
import com.veltaren.android.ufg.R
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.DateTimeParseException
import java.util.Locale
import javax.inject.Inject

/**
 * Helper to prepare the data for our views
 */
class AssessmentUtil @Inject constructor(
    private val context: Context
) {

    /**
     * Parses the modified timestamp, formats it as a US month, day and year, and wraps it in a
     * completed or last-accessed string. An unparseable timestamp leaves the date empty inside
     * that string.
     */
    fun formatAttemptDate(attempt: AssessmentAttempt): String {
        val testletAttempt = attempt.testletAttempt
        val modified = testletAttempt.modified
        val dateFormatted = try {
            // Fractional seconds are dropped before parsing
            val dateTime = LocalDateTime.parse(modified.substringBefore('.'))
            val locale = Locale.US
            val formatter = DateTimeFormatterBuilder()
                .appendPattern("MMMM dd, yyyy")
                .toFormatter(locale)
            dateTime.format(formatter)
        } catch (e: DateTimeParseException) {
            ""
        }

        val isCompleted = testletAttempt.results != null
        return if (isCompleted) {
            context.getString(R.string.assessment_date_completed, dateFormatted)
        } else {
            context.getString(R.string.assessment_last_accessed, dateFormatted)
        }
    }

    /**
     * Returns null when results, stats or scale score is missing. The score is truncated before
     * banding, so 149.9 becomes 149 and gets the established label, not superior.
     */
    fun getLevelLabel(attempt: AssessmentAttempt): String? =
        attempt.testletAttempt.results?.stats?.scaleScore?.toInt()?.let { score ->
            when {
                score >= 150 -> context.getString(R.string.level_superior, score)
                score >= 100 -> context.getString(R.string.level_established, score)
                score >= 50 -> context.getString(R.string.level_developing, score)
                else -> context.getString(R.string.level_limited, score)
            }
        }
}
