package com.veltaren.android.studysession

/**
 * Where a study session stands: not started, running, paused or finished.
 */
enum class SessionStatus {
    NOT_STARTED,
    IN_PROGRESS,
    PAUSED,
    COMPLETED
}
