/*
 * Describes one resolved playback of a lecture asset: the URI to play, its stream type, quality
 * choices, DRM license and download type. The nested Builder collects these values in mutable
 * fields and returns an instance only once a playback URI is set, so callers may fill fields in
 * any order and must call build last. resolveCdnName turns the URI into a short CDN label. equals
 * and hashCode use the nine constructor values kept as properties and leave out wasReported.
 */
package com.veltaren.android.videoshared

import android.net.Uri
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.videoshared.player.StreamType
import timber.log.Timber

/**
 * course is accepted but not kept as a property, so it takes no part in equality or hashing.
 */
class LecturePlayback(
    val lecture: Lecture,
    val asset: Asset,
    course: Course,
    val isPreview: Boolean,
    val path: Uri,
    val streamType: StreamType,
    val quality: VideoQuality?,
    val preferredVideoQuality: VideoQuality?,
    val drmLicense: String?,
    val downloadType: PlaybackDownloadType?
) {
    /**
     * Sits outside equals and hashCode, so setting it never changes how an instance compares or
     * hashes.
     */
    var wasReported = false


    /**
     * Checks in a fixed order: a downloaded lecture gives "offline" whatever the URI holds;
     * otherwise a non-blank provider query parameter wins over any host match; only then is the
     * URL matched by substring against the host patterns, and no match logs an error and returns
     * "none". Example: a matching host with provider=x in its query yields x.
     */
    fun resolveCdnName(isLectureDownloaded: Boolean): String {
        if (isLectureDownloaded) {
            return "offline"
        }
        val url = path.toString()
        val providerParam = path.getQueryParameter("provider")
        if (!providerParam.isNullOrBlank()) {
            return providerParam
        } else if (url.contains("a.udemycdn.com") || url.contains("a2.udemycdn.com")) {
            return "verizon"
        } else if (url.contains("b.udemycdn.com")) {
            return "cdn77"
        } else if (url.contains("c.udemycdn.com")) {
            return "cloudfront"
        } else {
            Timber.e(UnspecifiedException(), "error! could not get CDN! url:$url")
            return "none"
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as LecturePlayback

        if (lecture != other.lecture) return false
        if (asset != other.asset) return false
        if (isPreview != other.isPreview) return false
        if (path != other.path) return false
        if (streamType != other.streamType) return false
        if (quality != other.quality) return false
        if (preferredVideoQuality != other.preferredVideoQuality) return false
        if (drmLicense != other.drmLicense) return false
        if (downloadType != other.downloadType) return false

        return true
    }


    /**
     * Folds in the same nine values as equals with the usual 31 multiplier; a null value adds 0,
     * so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = lecture.hashCode()
        result = 31 * result + asset.hashCode()
        result = 31 * result + isPreview.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + streamType.hashCode()
        result = 31 * result + (quality?.hashCode() ?: 0)
        result = 31 * result + (preferredVideoQuality?.hashCode() ?: 0)
        result = 31 * result + (drmLicense?.hashCode() ?: 0)
        result = 31 * result + (downloadType?.hashCode() ?: 0)
        return result
    }


    /**
     * Starts as a non-preview MP4 stream with every other option null until set.
     */
    class Builder(
        val lecture: Lecture,
        val asset: Asset,
        val course: Course
    ) {
        var playbackUri: Uri? = null
        var isPreview = false
        var streamType = StreamType.MP4
        var quality: VideoQuality? = null
        var preferredVideoQuality: VideoQuality? = null
        var drmLicense: String? = null
        var downloadType: PlaybackDownloadType? = null

        /** Null while no playback URI has been found. */
        fun build(): LecturePlayback? = playbackUri?.let {
            LecturePlayback(lecture, asset, course, isPreview, it, streamType, quality, preferredVideoQuality, drmLicense, downloadType)
        }
    }


    companion object {
    }

}
