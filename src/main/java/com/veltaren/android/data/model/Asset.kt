/*
 * Wraps the server-side ApiAsset together with local download and offline state for one lecture
 * asset, and decides how that asset is played or downloaded. Most metadata properties read
 * straight through to api. The two updateNotNull overloads are the merge points. Playback
 * selection runs from getRemoteMedia through getVideoQuality into getBestAvailableVideo. That last
 * step tries the download info first, then the MP4 media sources. The list of offered qualities is
 * cached in availableVideoQualities until invalidateAvailableVideoQualities clears it.
 */
package com.veltaren.android.data.model

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.model.asset.ApiAsset
import com.veltaren.android.data.model.asset.AssetDownloadInfo
import com.veltaren.android.data.model.asset.AssetMediaSource
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.asset.Caption
import com.veltaren.android.data.model.asset.PartialAsset
import com.veltaren.android.data.model.asset.Syndication
import com.veltaren.android.data.model.asset.VideoData
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.data.model.asset.VideoQualityOption
import com.veltaren.android.data.model.core.StandardEntity
import timber.log.Timber

/**
 * Holds two optional composite ids; the lecture one always takes precedence over the resource one
 * in the getters below.
 */
@JsonAutoDetect
class Asset(
    override var id: Long,
    api: ApiAsset,
    override var lectureCompositeId: LectureCompositeId? = null,
    resourceLectureCompositeId: LectureCompositeId? = null,
) : StandardEntity<Asset, ApiAsset>, PartialAsset {

    val api = api
    /**
     * These four download fields are local state and are copied over wholesale by
     * updateNotNull(Asset).
     */
    var downloadState = DownloadState.NONE
    private var streamingFromDownloaded = false
    var downloadProgress = DEFAULT_DOWNLOAD_PROGRESS
    var adaptiveDownloadType: AdaptiveDownloadType? = null
    override var resourceLectureCompositeId: LectureCompositeId? = resourceLectureCompositeId
    /**
     * Empty means not yet computed; getAllAvailableVideoQualities fills it lazily.
     */
    private var availableVideoQualities: List<VideoQuality> = emptyList()

    /**
     * The map keys correspond to the downloadable type, with values being a list of string Uris
     * pointing to local file paths. First item of the list is the main file.
     */
    var offlinePath = emptyMap<String, List<String>>()
    var _DISABLED_FIELD_articleBody: String? = null

    /**
     * A null list from api becomes an empty list here; updateNotNull later keeps the current list
     * whenever api reports null.
     */
    override var captions: List<Caption> = api.captions ?: listOf()
    override var slideSyndication: List<Syndication> = api.slideSyndication ?: listOf()

    init {
        // A mismatch is only logged, the asset is still created.
        if (api.id != -1L && id != api.id) {
            Timber.e(IllegalStateException("Asset ID mismatch! [$id] != [${api.id}]"))
        }
    }

    /**
     * Labels a downloaded file by the first substring found, checked in the order 480, 720, 1080;
     * any other path is labelled 360p, e.g. ".../clip_720.mp4" gives 720p.
     */
    @JsonIgnore
    fun getDownloadedQuality(path: String) = when {
        "480" in path -> VideoData("480p", path)
        "720" in path -> VideoData("720p", path)
        "1080" in path -> VideoData("1080p", path)
        else -> VideoData("360p", path)
    }

    /**
     * Falls back to LectureCompositeId.INVALID when neither composite id is set.
     */
    fun getCompositeId(): LectureCompositeId = when {
        lectureCompositeId != null -> lectureCompositeId!!
        resourceLectureCompositeId != null -> resourceLectureCompositeId!!
        else -> LectureCompositeId.INVALID
    }

    /**
     * Uses the same precedence as getCompositeId and returns -1 when neither id is set; the value
     * returned is the inner lectureId of the composite's lectureId.
     */
    fun getLectureId(): Long {
        val lectureId = lectureCompositeId?.lectureId
            ?: resourceLectureCompositeId?.lectureId
            ?: return -1L
        return lectureId.lectureId
    }

    /**
     * Uses the same precedence again, with -1 when neither composite id is set.
     */
    fun getCourseId(): Long = when {
        lectureCompositeId != null -> lectureCompositeId!!.courseId
        resourceLectureCompositeId != null -> resourceLectureCompositeId!!.courseId
        else -> -1L
    }

    /**
     * Looks up [Asset.offlinePath] by the generic asset type ("video" for videos and mashups,
     * "audio" for audio, otherwise the type's name) and returns the first path of that entry,
     * otherwise `null`.
     */
    @get:JsonIgnore
    val offlinePathOfInterest: Uri?
        get() {
            val key = getGenericType() ?: return null
            val paths = offlinePath[key]
            return if (paths?.isNotEmpty() == true) Uri.parse(paths.first()) else null
        }

    override val downloadUrl: AssetDownloadInfo? get() = api.downloadUrl

    /**
     * The media-source fallback runs only when there is no download info at all; if download info
     * exists but its audio is null, this returns null without looking at media sources.
     */
    fun audioUrl(): String? {
        val downloadUrl: AssetDownloadInfo? = this.downloadUrl
        return if (downloadUrl != null) {
            downloadUrl.audio
        } else {
            val mediaSources: List<AssetMediaSource>? = this.mediaSources
            val mediaSource = mediaSources?.find { it.isAudio }
            mediaSource?.streamUrl
        }
    }

    /**
     * Unlike audioUrl, this reads only the download info; getRemoteMedia uses it for audio assets.
     */
    private fun getAudioUri(): Uri? {
        val audioUrl = downloadUrl?.audio
        return if (audioUrl != null) {
            Uri.parse(audioUrl)
        } else {
            null
        }
    }

    override val hlsUrl: Uri? get() = api.hlsUrl

    val isHls: Boolean
        get() = hlsUrl != null

    /**
     * Stream URL of the first DASH media source, if any.
     */
    @JsonIgnore
    fun getDashUrl(): Uri? {
        val url = mediaSources?.find { it.isDash }?.streamUrl ?: return null
        return Uri.parse(url)
    }

    val isDash: Boolean
        get() = getDashUrl() != null

    /**
     * Also true for an asset with no stream info at all, since it only rules out DASH and HLS.
     */
    val isMp4: Boolean
        get() = !isDash && !isHls

    override val externalUrl: String? get() = api.externalUrl

    /**
     * The external URL when its host is a YouTube host, otherwise `null`.
     */
    fun getYouTubeUri(): Uri? {
        // A blank URL yields null; the host check is a substring match, so hosts such as
        // "m.youtube.com" also count.
        val externalUrl = externalUrl ?: return null
        val uri = if (externalUrl.isNotBlank()) Uri.parse(externalUrl) else null
        val host = uri?.host ?: return null
        return if (host.contains("youtube.com") || host.contains("youtu.be")) uri else null
    }

    private val isYouTube: Boolean
        get() = getYouTubeUri() != null

    @JsonIgnore
    fun getVideoMashupData(): List<Syndication> = slideSyndication

    override val contextInfo get() = api.contextInfo
    override val description get() = api.description
    override val fileName get() = api.fileName
    override val fileSize: Long get() = api.fileSize
    override val length: Int get() = api.length
    override val mediaSources: List<AssetMediaSource>? get() = api.mediaSources
    override val mediaLicenseToken get() = api.mediaLicenseToken
    override val thumbnailUrl get() = api.thumbnailUrl
    override val title get() = api.title
    override val type: AssetType? get() = api.type
    override val updatedAt get() = api.updatedAt
    override val isDrmed: Boolean get() = api.isDrmed

    /**
     * Data for a different id is silently dropped; after api absorbs other, captions and
     * syndication are re-read, and null keeps the existing lists.
     */
    override fun updateNotNull(other: ApiAsset) {
        if (id != other.id) return
        api.updateNotNull(other)
        captions = api.captions ?: captions
        slideSyndication = api.slideSyndication ?: slideSyndication
    }

    /**
     * Unlike the ApiAsset overload, an id mismatch is only logged and the merge still proceeds.
     * The composite ids, offline paths and download fields are then replaced outright, even with
     * nulls.
     */
    override fun updateNotNull(other: Asset) {
        if (this === other) return
        if (id != other.id) {
            Timber.e(UnspecifiedException(), "Attempting to update a different Asset")
        }
        api.updateNotNull(other.api)
        captions = api.captions ?: captions
        slideSyndication = api.slideSyndication ?: slideSyndication
        lectureCompositeId = other.lectureCompositeId
        resourceLectureCompositeId = other.resourceLectureCompositeId
        offlinePath = other.offlinePath
        downloadState = other.downloadState
        downloadProgress = other.downloadProgress
        adaptiveDownloadType = other.adaptiveDownloadType
    }

    fun getVideoData(desired: VideoQuality) =
        getBestAvailableVideo(desired)

    /**
     * Audio plays from the download audio URL, while video and mashups go through quality
     * selection. The quality tag is UNSUPPORTED for both audio and YouTube results.
     */
    fun getRemoteMedia(
        selected: VideoQuality?,
        quality: VideoConnectionQuality
    ): VideoQualityOption? {
        val playbackUri: VideoQualityOption? = when {
            isAudio() -> getAudioUri()?.let { VideoQualityOption(VideoQuality.UNSUPPORTED, it) }
            // Choosing remote video means playback is not from the downloaded copy, so the flag is
            // cleared.
            isVideo() || isMashup() -> getVideoQuality(selected, quality).also {
                streamingFromDownloaded = false
            }
            else -> null
        }

        // Any type that produced no URI, including a video with no matching quality, falls back to
        // a YouTube external URL.
        return playbackUri ?: getYouTubeUri()?.let { VideoQualityOption(VideoQuality.UNSUPPORTED, it) }
    }

    /**
     * Branch order decides the result. Articles and any non-null media source list, even an empty
     * one, are downloadable, as are a download link and DASH. Without HLS the asset is not
     * downloadable. With HLS, the File, Scorm and Upcoming types and YouTube links are excluded.
     */
    fun isDownloadable(): Boolean {
        val assetType = type
        return when {
            isArticle() || mediaSources != null -> true
            downloadUrl?.download != null -> true
            getDashUrl() != null -> true
            hlsUrl == null -> false
            assetType == AssetType.File -> false
            assetType == AssetType.Scorm -> false
            assetType == AssetType.Upcoming -> false
            isYouTube -> false
            else -> true
        }
    }

    /**
     * For example, a Video with only an external URL passes, but a File with only hlsUrl fails
     * because it needs media sources; other types always pass.
     */
    fun hasSourceInfo(): Boolean {
        when (type) {
            AssetType.Video, AssetType.Mashup, AssetType.Audio -> {
                if (hlsUrl == null &&
                    externalUrl == null &&
                    mediaSources == null
                ) return false
            }
            AssetType.File, AssetType.Presentation, AssetType.EBook -> {
                if (mediaSources == null) return false
            }
            else -> {}
        }
        return true
    }

    @JsonIgnore
    fun getAllAvailableVideoQualities(): List<VideoQuality> {
        // If there is no download info, or every entry is UNSUPPORTED, the list stays empty and is
        // recomputed on each call. Results are sorted by VideoQuality's natural ordering.
        if (availableVideoQualities.isEmpty()) {
            downloadUrl?.video?.map { it.quality }?.let { videoQualities ->
                (videoQualities.filter { it != VideoQuality.UNSUPPORTED }).sorted()
                    .toMutableList()
                    .also { availableVideoQualities = it }
            }
        }
        return availableVideoQualities
    }

    /**
     * Forces the next getAllAvailableVideoQualities call to rebuild from the current download
     * info.
     */
    fun invalidateAvailableVideoQualities() {
        availableVideoQualities = emptyList()
    }

    fun isVideo(): Boolean = type == AssetType.Video

    fun isAudio(): Boolean = type == AssetType.Audio
    fun isPresentation(): Boolean = type == AssetType.Presentation
    fun isArticle(): Boolean = type == AssetType.Article
    fun isEBook(): Boolean = type == AssetType.EBook

    fun isFile(): Boolean = type == AssetType.File
    fun isMashup(): Boolean = type == AssetType.Mashup
    /**
     * Presentations and e-books both count as PDF content.
     */
    fun isPdf(): Boolean = isPresentation() || isEBook()

    fun isVideoOrAudioOrMashup(): Boolean = isVideo() || isAudio() || isMashup()

    @JsonIgnore
    private fun getGenericType(): String? = when (type) {
        AssetType.Video, AssetType.Mashup -> "video"
        AssetType.Audio -> "audio"
        else -> type?.name
    }

    /**
     * The selected quality wins. If it is null, or finds no video, the connection quality decides
     * instead.
     */
    @JsonIgnore
    fun getVideoQuality(
        selected: VideoQuality?,
        quality: VideoConnectionQuality
    ) =
        selected?.let { getBestAvailableVideo(it) } ?: getBestAvailableVideo(quality)

    /**
     * Asking for 1080 means the result is the highest quality reachable through the fallback
     * chain.
     */
    @JsonIgnore
    fun getBestAvailableVideoQuality(): VideoQualityOption? =
        getBestAvailableVideo(VideoQuality.TEN_EIGHTY)

    /**
     * Uses the download info first, then falls back to the MP4 media sources keyed by the
     * quality parsed from their label.
     */
    fun getBestAvailableVideo(desired: VideoQuality): VideoQualityOption? {
        // A null result from the download info also falls through to the media sources.
        return downloadUrl?.getBestAvailableVideo(desired)
            ?: mediaSources
                ?.filter { it.isMp4 }
                ?.map { VideoQuality.valueOf(it.label?.toIntOrNull() ?: -1) to it.streamUrl }
                ?.toMap()
                ?.run {
                    val videoQuality1080 = keys.find { it == VideoQuality.TEN_EIGHTY }
                    val videoQuality720 = keys.find { it == VideoQuality.SEVEN_TWENTY }
                    val videoQuality480 = keys.find { it == VideoQuality.FOUR_EIGHTY }
                    val videoQuality360 = keys.find { it == VideoQuality.THREE_SIXTY }
                    val videoQuality144 = keys.find { it == VideoQuality.ONE_FORTY_FOUR }

                    // Each desired quality first steps down, then up. For example, desired 720
                    // with keys {480, 1080} gives 480, and desired 1080 with only 360 gives 360.
                    val videoQuality = when (desired) {
                        VideoQuality.TEN_EIGHTY
                        -> videoQuality1080
                            ?: videoQuality720
                            ?: videoQuality480
                            ?: videoQuality360
                            ?: videoQuality144
                        VideoQuality.SEVEN_TWENTY
                        -> videoQuality720
                            ?: videoQuality480
                            ?: videoQuality360
                            ?: videoQuality144
                            ?: videoQuality1080
                        VideoQuality.FOUR_EIGHTY
                        -> videoQuality480
                            ?: videoQuality360
                            ?: videoQuality144
                            ?: videoQuality720
                            ?: videoQuality1080
                        VideoQuality.THREE_SIXTY
                        -> videoQuality360
                            ?: videoQuality144
                            ?: videoQuality480
                            ?: videoQuality720
                            ?: videoQuality1080
                        VideoQuality.ONE_FORTY_FOUR
                        -> videoQuality144
                            ?: videoQuality360
                            ?: videoQuality480
                            ?: videoQuality720
                            ?: videoQuality1080
                        // Asking for UNSUPPORTED never matches a media source.
                        VideoQuality.UNSUPPORTED
                        -> null
                    }

                    get(videoQuality)?.let { videoQualityLabel ->
                        VideoQualityOption(videoQuality!!, Uri.parse(videoQualityLabel))
                    }
                }
    }

    fun getBestAvailableVideo(quality: VideoConnectionQuality): VideoQualityOption? {
        // UNKNOWN is treated like POOR, so an unmeasured connection starts the search at 360.
        val videoQuality = when (quality) {
            VideoConnectionQuality.EXCELLENT
            -> VideoQuality.TEN_EIGHTY
            VideoConnectionQuality.GOOD
            -> VideoQuality.SEVEN_TWENTY
            VideoConnectionQuality.MODERATE
            -> VideoQuality.FOUR_EIGHTY
            VideoConnectionQuality.POOR, VideoConnectionQuality.UNKNOWN
            -> VideoQuality.THREE_SIXTY
        }
        return getBestAvailableVideo(videoQuality)
    }

    companion object {
        /**
         * Default value of [downloadProgress], meaning no download progress.
         */
        private const val DEFAULT_DOWNLOAD_PROGRESS = 0
    }
}
