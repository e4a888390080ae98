package com.veltaren.android.videoshared.player

import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlaybackException
import com.veltaren.android.data.dao.DrmLicenseModel
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.analytics.MuxAnalytics
import com.veltaren.android.videoshared.analytics.VideoAnalytics
import com.veltaren.android.videoshared.analytics.VideoPlayerDatadogLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.IOException
import javax.inject.Inject

/**
 * Reports player failures and tells whether a new playback of the lecture may recover. A DRM
 * failure drops the stored license, so the next playback fetches a fresh one. Each playback gets
 * one retry: the same playback failing again is fatal.
 */
class MediaErrorProcessor @Inject constructor(
    private val videoAnalytics: VideoAnalytics,
    private val muxAnalytics: MuxAnalytics,
    private val videoPlayerLogger: VideoPlayerDatadogLogger,
    private val licenseModel: DrmLicenseModel
) {
    private var failedPlayback: LecturePlayback? = null

    fun handleMediaError(playback: LecturePlayback?, error: ExoPlaybackException): PlaybackError {
        val drmLicenseError = error.errorCode in
            PlaybackException.ERROR_CODE_DRM_UNSPECIFIED..PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED
        val fatalError = playback == null || playback == failedPlayback
        failedPlayback = playback
        muxAnalytics.reportError(error.errorCode, error.message)
        videoPlayerLogger.logFailureWithCode(error.message, error.errorCode)
        // Cleared before returning, so a reload cannot pick up the failed license.
        if (drmLicenseError && playback != null) {
            runBlocking(Dispatchers.IO) { playback.clearDrmLicenseAfterFailure(licenseModel) }
        }
        return PlaybackError(fatalError, drmLicenseError)
    }

    fun handleLoadError(playback: LecturePlayback?, error: IOException) {
        videoPlayerLogger.logFailure("load error: ${error.message} (${playback?.path})")
    }

    fun logLicenseFetchError(licenseUrl: String, courseId: Long?, lectureId: Long?) {
        videoPlayerLogger.logFailure("license fetch error: $licenseUrl (course $courseId, lecture $lectureId)")
    }
}
