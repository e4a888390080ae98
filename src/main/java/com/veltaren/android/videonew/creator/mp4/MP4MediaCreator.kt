/*
 * Builds playable media entries for MP4 lectures, either from a downloaded file or from a remote
 * address. createDownloadedMedia reads the asset's offline path, while createStreamingMedia asks
 * getMediaPath for a URI. getMediaPath combines the stored video quality preference with a
 * connection quality bucket taken from the active network's downstream bandwidth. Both builders
 * wrap a Media3 MediaItem, with metadata added, into a Media object that also carries the asset,
 * lecture and course. isOfflineAvailable counts an asset as available only when the download
 * manager reports it ready.
 */
package com.veltaren.android.videonew.creator.mp4

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import androidx.media3.common.MediaItem
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.VideoConnectionQuality
import com.veltaren.android.download.IDownloadManager
import com.veltaren.android.download.OfflineStatus
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.videonew.creator.AbstractMediaCreator
import com.veltaren.android.videonew.creator.Media
import com.veltaren.android.videonew.creator.MediaFactory
import com.veltaren.android.videonew.ext.addMetadata
import com.veltaren.android.videoshared.PlaybackDownloadType
import com.veltaren.android.videoshared.extensions.getVideoQuality
import com.veltaren.android.videoshared.player.StreamType
import com.veltaren.android.videoshared.required.LectureRefresher
import javax.inject.Inject

class MP4MediaCreator @Inject constructor(
    val context: Context,
    lectureRefresher: LectureRefresher,
    downloadManager: IDownloadManager,
    securePreferences: SecurePreferences,
    connectivityManager: ConnectivityManager,
    networkStatus: NetworkStatus,
) : AbstractMediaCreator(lectureRefresher, downloadManager, securePreferences, connectivityManager, networkStatus) {

    override suspend fun createDownloadedMedia(request: MediaFactory.MediaRequest): Media? {
        // With no offline path there is nothing to play, so the caller gets null instead of a
        // media entry.
        val path = request.asset.offlinePathOfInterest ?: return null
        return MediaItem.fromUri(path).addMetadata(context, request, null)
            .build().let {
                Media.Builder().apply {
                    mediaItem = it
                    setAsset(request.asset)
                    setLecture(request.lecture)
                    setCourse(request.course)
                    // The local path is stored as the raw string, unlike the streaming branch,
                    // which stores a parsed Uri.
                    this.path = path
                    downloadType = PlaybackDownloadType.MP4
                }.build()
            }
    }
    override suspend fun createStreamingMedia(request: MediaFactory.MediaRequest): Media? {
        // Null here means no remote media matched the quality and connection pair, so no media is
        // built.
        val path = getMediaPath(request) ?: return null

        return MediaItem.Builder()
                .setUri(Uri.parse(path))
                .build()
                .addMetadata(context, request, null)
                .build().let {
                Media.Builder().apply {
                    mediaItem = it
                    setAsset(request.asset)
                    setLecture(request.lecture)
                    setCourse(request.course)
                    this.path = Uri.parse(path)
                    streamType = StreamType.MP4
                }.build()
            }
    }

    /**
     * The branches are checked in order and the first match wins, so thresholds are only
     * meaningful if they rise from poor to good. Comparisons are strict, so a bandwidth exactly
     * equal to a threshold falls into the next higher bucket. With no active network, no
     * capabilities or a negative reading, the bucket is UNKNOWN.
     */
    override fun getMediaPath(mediaRequest: MediaFactory.MediaRequest): String? = securePreferences.getVideoQuality().let { quality ->
        val connectionQuality = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.linkDownstreamBandwidthKbps?.let { bandwidth ->
            when {
                bandwidth < 0 -> VideoConnectionQuality.UNKNOWN
                bandwidth < Variables.currentAssignments.poorBandwidthQuality -> VideoConnectionQuality.POOR
                bandwidth < Variables.currentAssignments.moderateBandwidthQuality -> VideoConnectionQuality.MODERATE
                bandwidth < Variables.currentAssignments.goodBandwidthQuality -> VideoConnectionQuality.GOOD
                else -> VideoConnectionQuality.EXCELLENT
            }
        } ?: VideoConnectionQuality.UNKNOWN
        // This gives null when the asset has no remote media for the pair or that media has no
        // URI.
        mediaRequest.asset.getRemoteMedia(quality, connectionQuality)?.uri?.toString()
    }

    /**
     * Any status other than OFFLINE_READY, including an in-progress download, counts as not
     * available.
     */
    override fun isOfflineAvailable(asset: Asset): Boolean = downloadManager.getOfflineStatus(asset) == OfflineStatus.OFFLINE_READY
}
