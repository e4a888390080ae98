/*
 * Builds playable Media for HLS assets, either from a finished download or from the asset's HLS
 * URL, with no DRM license attached. The downloaded path looks up the stored download and reuses
 * its request for the media item and the path. The streaming path uses the asset's HLS URL. Each
 * path returns null instead of throwing when its source is missing, and tags the result with an
 * HLS download type or stream type.
 */
package com.veltaren.android.videonew.creator.hls

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.AdaptiveDownloadType
import com.veltaren.android.data.model.Asset
import com.veltaren.android.download.IDownloadManager
import com.veltaren.android.videonew.creator.AbstractMediaCreator
import com.veltaren.android.videonew.creator.Media
import com.veltaren.android.videonew.creator.MediaFactory
import com.veltaren.android.videonew.ext.addMetadata
import com.veltaren.android.videonew.ext.buildMediaItem
import com.veltaren.android.videoshared.PlaybackDownloadType
import com.veltaren.android.videoshared.player.AdaptiveStreamDownloadSource
import com.veltaren.android.videoshared.player.StreamType
import com.veltaren.android.videoshared.required.LectureRefresher
import javax.inject.Inject

class HlsMediaCreator @Inject constructor(
    private val context: Context,
    private val loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    private val streamDownloadSource: AdaptiveStreamDownloadSource,
    lectureRefresher: LectureRefresher,
    downloadManager: IDownloadManager,
    securePreferences: SecurePreferences,
    connectivityManager: ConnectivityManager,
    networkStatus: NetworkStatus,
) : AbstractMediaCreator(
    lectureRefresher,
    downloadManager,
    securePreferences,
    connectivityManager,
    networkStatus
) {

    override suspend fun createDownloadedMedia(request: MediaFactory.MediaRequest): Media? {
        // The lookup key is the asset's composite id plus the asset id. A miss makes the method
        // return null.
        val download = streamDownloadSource.getDownloadForLecture(request.asset.getCompositeId(), request.asset.id) ?: return null
        // A null license is passed, so the downloaded item carries no DRM data.
        val mediaItem = download.request.toMediaItem().addMetadata(context, request, null).build()

        return Media.Builder().apply {
            this.mediaItem = mediaItem
            setAsset(request.asset)
            setLecture(request.lecture)
            setCourse(request.course)
            // The path is the stored download's URI, not the asset's HLS URL.
            this.path = download.request.uri
            this.downloadType = PlaybackDownloadType.HLS
        }.build()
    }

    override suspend fun createStreamingMedia(request: MediaFactory.MediaRequest): Media? {
        // This is null when the asset has no HLS URL, which leaves mediaItem null and makes the
        // method return null.
        val url = getMediaPath(request)
        val mediaItem = url?.let {
            context.buildMediaItem(request.course, request.lecture, it, null)
        }
        if (mediaItem == null) {
            return null
        }
        return Media.Builder().apply {
            this.mediaItem = mediaItem
            setAsset(request.asset)
            setLecture(request.lecture)
            setCourse(request.course)
            // The url is non-null here, because mediaItem is only non-null when url was.
            this.path = Uri.parse(url)
            this.streamType = StreamType.HLS
        }.build()
    }

    override fun getMediaPath(mediaRequest: MediaFactory.MediaRequest): String? {
        return mediaRequest.asset.hlsUrl?.toString()
    }

    override fun isOfflineAvailable(asset: Asset): Boolean {
        // Offline playback is offered only for assets whose adaptive download type is HLS.
        return asset.adaptiveDownloadType == AdaptiveDownloadType.HLS
    }
}
