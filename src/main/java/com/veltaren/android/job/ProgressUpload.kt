/*
 * Holds one lecture progress report in the shape sent as JSON, with Jackson mapping each
 * constructor parameter to the key in its annotation. The secondary constructor builds an entry
 * from a ProgressUpdate and an epoch-millisecond time. It reads network and background state at
 * the moment it is called, so two entries built from the same update can differ. Flags travel as
 * 0/1 integers.
 */
package com.veltaren.android.job

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.commonui.core.util.ApplicationState
import com.veltaren.android.commonui.util.NetworkStatus
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Keys and property names differ: duration goes out as "total" and consumedType as
 * "is_bg_progress". The constructor sets "is_offline_progress" to 1 only when NetworkStatus
 * reports no connection.
 */
@JsonAutoDetect
data class ProgressUpload(
    @param:JsonProperty("position") val position: Int,
    @param:JsonProperty("total") val duration: Int,
    @param:JsonProperty("is_offline_progress") val offlineProgress: Int,
    @param:JsonProperty("is_bg_progress") val consumedType: Int,
    @param:JsonProperty("is_android_player") val androidPlayer: Int,
    @param:JsonProperty("playback_speed") val playbackSpeed: Float,
    @param:JsonProperty("is_downloaded_content") val downloadedContent: Int,
    @param:JsonProperty("extdisplay_chromecast") val chromeCast: Int,
    @param:JsonProperty("is_wifi") val wifi: Int,
    @param:JsonProperty("course_id") val courseId: Long,
    @param:JsonProperty("lecture_id") val lectureId: Long,
    @param:JsonProperty("time") val time: String,
    @param:JsonProperty("context") val uploadType: UploadType = UploadType()
) {
    /**
     * Written under the "context" key; the secondary constructor always passes the default, so its
     * entries carry "Lecture".
     */
    @JsonAutoDetect
    data class UploadType(@param:JsonProperty("type") val type: String = "Lecture")

    /**
     * Builds an upload entry from a progress update; boolean flags are sent as 0/1.
     */
    constructor(progressUpdate: ProgressUpdate, time: Long) : this(
        progressUpdate.currentPosition, progressUpdate.videoDuration,
        if (NetworkStatus.isConnected()) 0 else 1,
        if (ApplicationState.isInBackground) 1 else 0,
        if (progressUpdate.isAudioPlayback) 1 else 0,
        progressUpdate.playbackSpeed,
        if (progressUpdate.hasOfflineContent) 1 else 0,
        if (progressUpdate.isChromecast) 1 else 0,
        if (NetworkStatus.isConnectedUnmetered()) 1 else 0,
        progressUpdate.courseId, progressUpdate.uniqueId.lectureId,
        FORMATTER.format(Instant.ofEpochMilli(time)), UploadType()
    )

    companion object {
        /**
         * The xxx letters print the offset as +hh:mm, giving +00:00 rather than Z at zero offset.
         * withZone is needed because an Instant has no zone of its own, and the system zone is
         * read once, when the companion initialises.
         */
        private val FORMATTER = DateTimeFormatter
            .ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")
            .withZone(ZoneId.systemDefault())
    }
}
