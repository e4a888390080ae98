/*
 * Runnable that finishes a rating dialog detection: it sets the detector's pause and last keyboard
 * times, reports its data, then resets it, catching any throwable so run never throws.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

internal class EndDetectionTask(
    private val detection: RatingDialogDetector,
    private val timestamp: Long,
    private val endTime: Long
) : Runnable {

    override fun run() {
        try {
            detection.pauseTimestampMicros = timestamp
            detection.lastKeyboardTimestampMicros = endTime
            RatingDialogDetector.reportRatingDialogData(detection)
            RatingDialogDetector.resetState(detection)
        } catch (t: Throwable) {
            androidx.media3.exoplayer.drm.d.B("Error while ending RatingDialogDetection ", t, 0, t, "IBG-Core", t)
        }
    }
}
