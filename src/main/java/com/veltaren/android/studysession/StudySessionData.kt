/*
 * Mutable study-session state: status, label string resource, timer choice and formatted remaining
 * time.
 */
package com.veltaren.android.studysession

import com.veltaren.android.ufg.R

data class StudySessionData(
    var sessionStatus: SessionStatus = SessionStatus.NOT_STARTED,
    var textStatus: Int = R.string.duration,
    var timerSelection: Int = 2,
    var remainingTimeFormatted: String = "00:00:00"
)
