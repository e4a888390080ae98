/*
 * Builds a LecturePlayback for a media lecture by choosing where its asset's video comes from: a
 * downloaded MP4, DASH or HLS file, a streamed DRM DASH or plain HLS stream, or a remote MP4
 * picked by measured bandwidth. createPlayback first decides whether to reload the lecture through
 * LectureRefresher, then uses the resolved asset to fill a LecturePlayback.Builder step by step.
 * DASH paths go through downloadedDash or remoteDash, which also load a DRM license. Timing and
 * format attributes are written throughout to the shared AssetLoadTracer, VideoLoadTracer and
 * DrmLicenseLoadTracer objects.
 */
package com.veltaren.android.video.internal

import android.net.ConnectivityManager
import android.net.Uri
import com.veltaren.android.analytics.performance.AssetLoadTracer
import com.veltaren.android.analytics.performance.DrmLicenseLoadTracer
import com.veltaren.android.analytics.performance.VideoLoadTracer
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.getCourse
import com.veltaren.android.data.extensions.isPreviewLecture
import com.veltaren.android.data.extensions.isStale
import com.veltaren.android.data.extensions.isVideoOrAudioOrMashupType
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.VideoConnectionQuality
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackDownloadType
import com.veltaren.android.videoshared.drm.DrmLicenseManager
import com.veltaren.android.videoshared.drm.DrmLicenseType
import com.veltaren.android.videoshared.player.AdaptiveStreamDownloadSource
import com.veltaren.android.videoshared.player.StreamType
import com.veltaren.android.videoshared.required.DownloadRequestVideoQualityResolver
import com.veltaren.android.videoshared.required.LectureRefresher
import com.veltaren.android.videoshared.required.PlaybackDownloadTypeResolver
import timber.log.Timber
import javax.inject.Inject

/**
 * Dependencies are injected; the class holds no state of its own beyond them, so each call works
 * only from its arguments and the shared tracers.
 */
class PlaybackCreator @Inject constructor(
  private val lectureRefresher: LectureRefresher,
  private val adaptiveStreamDownloadSource: AdaptiveStreamDownloadSource,
  private val drmLicenseManager: DrmLicenseManager,
  private val connectivityManager: ConnectivityManager,
  private val downloadTypeResolver: PlaybackDownloadTypeResolver,
  private val videoQualityResolver: DownloadRequestVideoQualityResolver
) {

  /**
   * Returns null for lectures that are not video, audio or mashup, and also whenever
   * createPlayback finds no course or asset or the builder yields nothing.
   */
  suspend fun createLecturePlayback(
    lecture: Lecture,
    preferredVideoQuality: VideoQuality?,
    forceRefresh: Boolean
  ): LecturePlayback? {
    if (!lecture.isVideoOrAudioOrMashupType()) {
      return null
    }

    return createPlayback(lecture, preferredVideoQuality, forceRefresh)
  }

  private suspend fun createPlayback(
    lecture: Lecture,
    desiredQuality: VideoQuality?,
    refreshLecture: Boolean
  ): LecturePlayback? {
    val course = lecture.getCourse()
    var asset = lecture.getAsset()

    // Falls back to "auto" when no quality is given or it has no resolution.
    val desiredQualityString = desiredQuality?.resolution?.toString() ?: "auto"
    AssetLoadTracer.startTrace()
    AssetLoadTracer.putAttribute(ATTR_DESIRED_VIDEO_QUALITY, desiredQualityString)
    VideoLoadTracer.putAttribute(ATTR_DESIRED_VIDEO_QUALITY, desiredQualityString)
    // Records whether an asset was already cached, before any reload replaces it.
    AssetLoadTracer.putAttribute(ATTR_CACHED, (asset != null).toString())

    // A stale asset still counts as usable when it is already downloaded, so downloads play
    // without a reload.
    val assetIsStaleAndNotDownloaded = asset != null && asset.isStale() &&
      asset.downloadState != DownloadState.DOWNLOADED
    // True only when the lecture expects captions and the asset's caption list exists but is
    // empty; a null list gives false.
    val missingCaptions =
      lecture.hasCaption && asset?.captions?.isEmpty() == true
    // refresh while connected if forced, or if the asset is missing, stale or lacks captions; previews are never refreshed
    val needToRefreshAsset = lecture.isPreviewLecture() || !NetworkStatus.isConnected() || (
      !refreshLecture && asset != null && !missingCaptions && !assetIsStaleAndNotDownloaded)
    // The reload runs only when the condition above is false. Example: connected, not a preview,
    // forceRefresh false, and a fresh cached asset with captions gives true, so no reload happens
    // and the cached asset is used.
    if (!needToRefreshAsset) {
      VideoLoadTracer.startTime = System.currentTimeMillis()
      // A null result here clears the cached asset, so the method then returns null below.
      val refreshedLecture = lectureRefresher.loadLecture(lecture.courseId, lecture.id)
      asset = refreshedLecture?.getAsset()

      // Both durations are stored as metrics, and the start times are reset to -1 afterwards.
      val assetLoadDuration = System.currentTimeMillis() - AssetLoadTracer.startTime
      AssetLoadTracer.putMetric(ATTR_FETCHING_ASSET_URL_DURATION, assetLoadDuration)
      AssetLoadTracer.startTime = -1L

      val videoLoadDuration = System.currentTimeMillis() - VideoLoadTracer.startTime
      VideoLoadTracer.putMetric(ATTR_FETCHING_ASSET_URL_DURATION, videoLoadDuration)
      VideoLoadTracer.startTime = -1L
    }

    // Reached whether or not the reload ran, so the asset trace is always closed.
    AssetLoadTracer.stopTrace()

    if (course == null || asset == null) {
      Timber.e(UnspecifiedException(), "Lecture did not have an asset and/or course!")
      return null
    }

    val builder = LecturePlayback.Builder(
      lecture = lecture,
      asset = asset,
      course = course,
    ).apply {
      preferredVideoQuality = desiredQuality
      isPreview = lecture.isPreviewLecture()
    }

    val downloadType = downloadTypeResolver.resolvePlaybackDownloadType(asset)
    builder.downloadType = downloadType

    val dashUrl = asset.getDashUrl()
    val hlsUrl = asset.hlsUrl
    var isDownloadPlayback = false

    // Branches are tried in order: downloads by their resolved type first, then DRM DASH
    // streaming, then non-DRM HLS streaming. If none matches, playbackUri stays null for the
    // fallback below.
    when {
      downloadType == PlaybackDownloadType.MP4 -> {
        VideoLoadTracer.putAttribute(ATTR_VIDEO_FORMAT, VIDEO_FORMAT_MP4)
        VideoLoadTracer.putAttribute(ATTR_VIDEO_TYPE, VIDEO_TYPE_DOWNLOAD)
        isDownloadPlayback = true
        builder.playbackUri = asset.offlinePathOfInterest
        val path = builder.playbackUri.toString()
        // Quality is read from the file path. Example: a path containing "720" gives SEVEN_TWENTY.
        // Any path without 480, 720 or 1080 is treated as THREE_SIXTY.
        builder.quality =
          when {
            path.contains("480") -> VideoQuality.FOUR_EIGHTY
            path.contains("720") -> VideoQuality.SEVEN_TWENTY
            path.contains("1080") -> VideoQuality.TEN_EIGHTY
            else -> VideoQuality.THREE_SIXTY
          }
        builder.streamType = StreamType.MP4
      }
      dashUrl != null && downloadType == PlaybackDownloadType.DASH -> {
        VideoLoadTracer.putAttribute(ATTR_VIDEO_FORMAT, VIDEO_FORMAT_DASH)
        VideoLoadTracer.putAttribute(ATTR_VIDEO_TYPE, VIDEO_TYPE_DOWNLOAD)
        isDownloadPlayback = true
        downloadedDash(builder, dashUrl)
      }

      hlsUrl != null && downloadType == PlaybackDownloadType.HLS -> {
        VideoLoadTracer.putAttribute(ATTR_VIDEO_FORMAT, VIDEO_FORMAT_HLS)
        VideoLoadTracer.putAttribute(ATTR_VIDEO_TYPE, VIDEO_TYPE_DOWNLOAD)
        isDownloadPlayback = true
        builder.also {
          it.playbackUri = asset.hlsUrl
          it.streamType = StreamType.HLS
          val download = adaptiveStreamDownloadSource.getDownloadForLecture(
            it.lecture.compositeId,
            it.asset.id
          )
          // Quality stays null when no download record or request is found for this lecture and
          // asset.
          it.quality = download?.request?.let { request -> videoQualityResolver.resolveVideoQuality(request) }
        }
      }

      // Streaming DASH is used only for non-preview DRM assets and only when the remote flag
      // allows it.
      !builder.isPreview && dashUrl != null && asset.isDrmed && Variables.currentAssignments.dashDrmEnabled -> {
        VideoLoadTracer.putAttribute(ATTR_VIDEO_FORMAT, VIDEO_FORMAT_DASH)
        VideoLoadTracer.putAttribute(ATTR_VIDEO_TYPE, VIDEO_TYPE_STREAMING)
        remoteDash(builder, dashUrl)
      }

      hlsUrl != null && !asset.isDrmed && Variables.currentAssignments.hlsEnabledNew -> {
        VideoLoadTracer.putAttribute(ATTR_VIDEO_FORMAT, VIDEO_FORMAT_HLS)
        VideoLoadTracer.putAttribute(ATTR_VIDEO_TYPE, VIDEO_TYPE_STREAMING)
        builder.also {
          it.playbackUri = asset.hlsUrl
          it.streamType = StreamType.HLS
        }
      }
    }

    // Fallback to remote video if none of the previous scenarios matched a playable configuration.
    if (builder.playbackUri == null) {
      VideoLoadTracer.putAttribute(ATTR_VIDEO_FORMAT, VIDEO_FORMAT_MP4)
      VideoLoadTracer.putAttribute(ATTR_VIDEO_TYPE, VIDEO_TYPE_STREAMING)
      val networkCapabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
      val downstreamKbps: Int? = networkCapabilities?.linkDownstreamBandwidthKbps
      // A missing capability or a negative value maps to UNKNOWN. Otherwise the thresholds come
      // from remote variables. Example: with thresholds of 1000, 2500 and 5000, a value of 3000
      // kbps gives GOOD.
      val connectionQuality = downstreamKbps?.let { kbps ->
        when {
          kbps < 0 -> VideoConnectionQuality.UNKNOWN
          kbps < Variables.currentAssignments.poorBandwidthQuality -> VideoConnectionQuality.POOR
          kbps < Variables.currentAssignments.moderateBandwidthQuality -> VideoConnectionQuality.MODERATE
          kbps < Variables.currentAssignments.goodBandwidthQuality -> VideoConnectionQuality.GOOD
          else -> VideoConnectionQuality.EXCELLENT
        }
      } ?: VideoConnectionQuality.UNKNOWN
      // The asset chooses its remote file from the desired quality and connection class; a null
      // result leaves the URI and quality null.
      val remoteMedia = asset.getRemoteMedia(desiredQuality, connectionQuality)
      builder.quality = remoteMedia?.quality
      builder.playbackUri = remoteMedia?.uri
      builder.streamType = StreamType.MP4
    }

    // build may return null, in which case the CDN attribute is recorded as an empty string.
    val lecturePlayback = builder.build()
    VideoLoadTracer.putAttribute(
      ATTR_VIDEO_CDN,
      lecturePlayback?.resolveCdnName(isDownloadPlayback) ?: ""
    )
    return lecturePlayback
  }

  /**
   * Sets a DASH URI and a license of type DOWNLOADED, then takes quality from the stored download
   * request. The DRM trace spans both the license load and the quality lookup.
   */
  private suspend fun downloadedDash(builder: LecturePlayback.Builder, uri: Uri) {
    DrmLicenseLoadTracer.startTrace()
    DrmLicenseLoadTracer.putAttribute(ATTR_DRM_TYPE, DRM_TYPE_DOWNLOAD)
    builder.playbackUri = uri
    builder.streamType = StreamType.DASH
    builder.drmLicense =
      drmLicenseManager.loadLicense(builder.lecture, uri, DrmLicenseType.DOWNLOADED)
    val download = adaptiveStreamDownloadSource.getDownloadForLecture(
      builder.lecture.compositeId,
      builder.asset.id
    )
    builder.quality = download?.request?.let { videoQualityResolver.resolveVideoQuality(it) }
    DrmLicenseLoadTracer.stopTrace()
  }

  /**
   * Same as downloadedDash but requests a STREAMING license and leaves quality unset, so the
   * builder's quality stays as the caller left it.
   */
  private suspend fun remoteDash(builder: LecturePlayback.Builder, uri: Uri) {
    DrmLicenseLoadTracer.startTrace()
    DrmLicenseLoadTracer.putAttribute(ATTR_DRM_TYPE, DRM_TYPE_STREAMING)
    builder.playbackUri = uri
    builder.streamType = StreamType.DASH
    builder.drmLicense =
      drmLicenseManager.loadLicense(builder.lecture, uri, DrmLicenseType.STREAMING)
    DrmLicenseLoadTracer.stopTrace()
  }

  /**
   * Attribute names and values written to the tracers. The format and type strings are shared
   * between the branch attributes and the fallback.
   */
  private companion object {
    const val ATTR_DESIRED_VIDEO_QUALITY = "desired_video_quality"
    const val ATTR_CACHED = "cached"
    const val ATTR_FETCHING_ASSET_URL_DURATION = "fetching_asset_url_duration"
    const val ATTR_VIDEO_FORMAT = "Video Format"
    const val ATTR_VIDEO_TYPE = "Video Type"
    const val ATTR_VIDEO_CDN = "Video CDN"
    const val ATTR_DRM_TYPE = "drm_type"
    const val VIDEO_FORMAT_MP4 = "MP4"
    const val VIDEO_FORMAT_DASH = "DASH"
    const val VIDEO_FORMAT_HLS = "HLS"
    const val VIDEO_TYPE_DOWNLOAD = "Download"
    const val VIDEO_TYPE_STREAMING = "Streaming"
    const val DRM_TYPE_DOWNLOAD = "download"
    const val DRM_TYPE_STREAMING = "streaming"
  }
}
