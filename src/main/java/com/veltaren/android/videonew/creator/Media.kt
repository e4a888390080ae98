/*
 * Holds what is needed to play one lecture: the media item, the source models, the URI, the stream
 * and download types, the DRM license type and the quality choices. Media is made through its
 * Builder, whose required fields must all be set before build. It can then be turned into a
 * LecturePlayback.
 */
package com.veltaren.android.videonew.creator

import android.net.Uri
import androidx.media3.common.MediaItem
import com.veltaren.android.data.extensions.isPreviewLecture
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackDownloadType
import com.veltaren.android.videoshared.drm.DrmLicenseType
import com.veltaren.android.videoshared.player.StreamType
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class Media internal constructor(
    val mediaItem: MediaItem,
    val lecture: Lecture,
    val asset: Asset,
    val course: Course,
    val title: String?,
    val path: Uri,
    val streamType: StreamType,
    val downloadType: PlaybackDownloadType?,
    val drmLicenseType: DrmLicenseType?,
    val offline: Boolean,
    val preferredQuality : VideoQuality?,
    val selectedQuality: VideoQuality?
) {

    /**
     * Asset length is in seconds, so 90 becomes 90000 ms.
     */
    val duration: Long = asset.length.toDuration(DurationUnit.SECONDS).inWholeMilliseconds

    val drmed: Boolean = asset.isDrmed

    /**
     * selectedQuality becomes the playback quality, while the preferred quality and the DRM
     * license are passed as null.
     */
    fun toLecturePlayback(): LecturePlayback =
        LecturePlayback(lecture, asset, course, offline, path, streamType, quality = selectedQuality, preferredVideoQuality = null, drmLicense = null, downloadType = downloadType)

    /**
     * mediaItem, lecture, asset, course and path are lateinit, so build throws
     * UninitializedPropertyAccessException if any of them is unset. The other fields have
     * defaults, with streamType defaulting to MP4.
     */
    class Builder {
        lateinit var mediaItem: MediaItem
        // lecture, asset and course are private, so their setters are the only way to fill them.
        private lateinit var lecture: Lecture
        private lateinit var asset: Asset
        private lateinit var course: Course
        lateinit var path: Uri
        var title: String? = null
        var streamType: StreamType = StreamType.MP4
        var downloadType: PlaybackDownloadType? = null
        var drmLicenseType: DrmLicenseType? = null
        var drmLicense: String? = null
        var preferredQuality : VideoQuality? = null
        var selectedQuality: VideoQuality? = null

        fun setAsset(asset: Asset) {
            this.asset = asset
        }

        // offline is not a builder field; it is taken from lecture.isPreviewLecture().
        suspend fun build(): Media = Media(
            mediaItem,
            lecture,
            asset,
            course,
            title,
            path,
            streamType,
            downloadType,
            drmLicenseType,
            lecture.isPreviewLecture(),
            preferredQuality,
            selectedQuality
        )

        fun setCourse(course: Course) {
            this.course = course
        }

        fun setLecture(lecture: Lecture) {
            this.lecture = lecture
        }
    }

}
