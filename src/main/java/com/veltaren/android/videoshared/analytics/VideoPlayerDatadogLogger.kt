/*
 * Sends video-player success events through the shared AbstractDatadogLogger base, which receives
 * the fixed logger name android.videoplayer.view. Instances come from injection, as the
 * constructor takes no arguments. Callers call logSuccess with the stream details. The companion
 * object holds the logger name, the message and the attribute keys.
 */
package com.veltaren.android.videoshared.analytics

import javax.inject.Inject

import com.veltaren.android.analytics.datadog.AbstractDatadogLogger
import com.veltaren.android.dynamic.experiments.Experiments

class VideoPlayerDatadogLogger @Inject constructor() : AbstractDatadogLogger(VIDEO_PLAYER_NAME) {
    fun logSuccess(
        streamType: String,
        path: String?,
        cdn: String?,
        isEncrypted: Boolean,
        courseId: Long?,
        lectureId: Long?
    ) {
        // Logs the message "success" with no throwable. Path, cdn, courseId and lectureId may be
        // null and still go into the map as null entries. The experimental-player flag is read
        // fresh on every call rather than cached.
        logWithPriority(
            VIDEO_PLAYER_SUCCESS,
            throwable = null,
            attributes = mapOf(
                VIDEO_PLAYER_STREAM_TYPE to streamType,
                VIDEO_PLAYER_PATH to path,
                VIDEO_PLAYER_CDN to cdn,
                VIDEO_PLAYER_IS_ENCRYPTED to isEncrypted,
                VIDEO_PLAYER_COURSE_ID to courseId,
                VIDEO_PLAYER_LECTURE_ID to lectureId,
                VIDEO_PLAYER_IS_REFACTORED_PLAYER to Experiments.currentAndroidSet().useExperimentalVideoPlayer
            )
        )
    }

    companion object {
        private const val VIDEO_PLAYER_NAME = "android.videoplayer.view"
        private const val VIDEO_PLAYER_STREAM_TYPE = "streamType"
        private const val VIDEO_PLAYER_PATH = "path"
        private const val VIDEO_PLAYER_CDN = "cdn"
        private const val VIDEO_PLAYER_IS_ENCRYPTED = "isEncrypted"
        private const val VIDEO_PLAYER_COURSE_ID = "courseId"
        private const val VIDEO_PLAYER_LECTURE_ID = "lectureId"
        private const val VIDEO_PLAYER_SUCCESS = "success"
        private const val VIDEO_PLAYER_IS_REFACTORED_PLAYER = "is_refactored_player"
    }
}
