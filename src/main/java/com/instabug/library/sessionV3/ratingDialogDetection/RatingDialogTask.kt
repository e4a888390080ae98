/*
 * Runnable that records a time chosen by its type code: 0 stores it as the start time of a
 * RatingDialogDetector, any other code stores it as the custom rating dialog time on a
 * RatingDialogDataManager.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import com.instabug.library.Instabug
import com.instabug.library.sessionV3.manager.SessionManager
import com.instabug.library.util.AppUtils
import com.instabug.library.util.extenstions.logVerbose

internal class RatingDialogTask(
    private val type: Int,
    private val time: Long,
    private val target: Any
) : Runnable {

    override fun run() {
        when (type) {
            ACTION_PAUSE -> (target as RatingDialogDetector).startTimestampMicros = time
            else -> {
                // For non-zero types target must be a RatingDialogDataManager, or this cast throws
                // ClassCastException.
                val manager = target as RatingDialogDataManager
                if (!manager.isDetectionEnabled()) return
                // Only apps installed from the Play Store are tracked
                val installer = Instabug.getApplicationContext()
                    ?.let { AppUtils.getInstallerPackageName(it) } ?: "other"
                // A missing context yields "other", which fails this check, so the time is
                // dropped.
                if (installer.trim() != "com.android.vending") return
                if (SessionManager.currentSession == null) return
                manager.customRatingDialogTimestamp = time
                "Custom Ratting Dialog API is invoked at $time".logVerbose()
            }
        }
    }

    companion object {
        private const val ACTION_PAUSE = 0
    }
}
