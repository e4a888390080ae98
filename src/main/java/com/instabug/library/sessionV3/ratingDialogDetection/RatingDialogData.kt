/*
 * Microsecond timings of one rating dialog; keyboard duration may be absent.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

internal data class RatingDialogData(
    val endTimeStampMicros : Long,
    val dialogDurationMicros: Long,
    val keyboardDurationMicros: Long?
)
