/*
 * Builds playable Media for DASH assets, either from a finished download or from the asset's
 * streaming URL. Each path first loads a DRM license on the IO dispatcher, then wraps a media item
 * carrying that license in a Media.Builder together with the asset, lecture, course and a path.
 * The two paths differ only in which license type they request and whether they tag the result
 * with a download type or a stream type. Both need the asset's dash URL: requireDashUrl throws
 * when it is missing, while getMediaPath returns null instead.
 */
package com.veltaren.android.videonew.creator.dash

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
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
import com.veltaren.android.videoshared.drm.DrmLicenseManager
import com.veltaren.android.videoshared.drm.DrmLicenseType
import com.veltaren.android.videoshared.player.AdaptiveStreamDownloadSource
import com.veltaren.android.videoshared.player.StreamType
import com.veltaren.android.videoshared.required.LectureRefresher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DashMediaCreator @Inject constructor(
    private val context: Context,
    private val streamDownloadSource: AdaptiveStreamDownloadSource,
    private val drmLicenseManager: DrmLicenseManager,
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

    /**
     * Returns null when no stored download matches the lecture's composite id and the asset id.
     */
    override suspend fun createDownloadedMedia(request: MediaFactory.MediaRequest): Media? {
        // The license is loaded before the download lookup, and loading goes through
        // requireDashUrl. So an asset without a dash URL throws IllegalArgumentException here even
        // if a download exists.
        val license: String? = withContext(Dispatchers.IO) {
            request.createDownloadedLicense()
        }
        // The lookup key is the lecture's composite id plus the asset id. A miss returns null
        // after the license has already been fetched.
        val download = streamDownloadSource.getDownloadForLecture(request.lecture.compositeId, request.asset.id) ?: return null
        // Starts from the stored download request and adds the request's metadata and the license
        // before building.
        val mediaItem = download.request.toMediaItem().addMetadata(context, request, license).build()

        return Media.Builder().apply {
            this.mediaItem = mediaItem
            setAsset(request.asset)
            setLecture(request.lecture)
            setCourse(request.course)
            // The license load above has already required the dash URL, so getMediaPath yields a
            // string here.
            this.path = Uri.parse(getMediaPath(request))
            this.drmLicense = license
            this.drmLicenseType = DrmLicenseType.DOWNLOADED
            this.downloadType = PlaybackDownloadType.DASH
        }.build()
    }

    /**
     * Throws rather than returning null when the asset has no dash URL.
     */
    override suspend fun createStreamingMedia(request: MediaFactory.MediaRequest): Media {
        val license = withContext(Dispatchers.IO) {
            request.createStreamingLicense()
        }
        // The dash URL is required twice, here and for the path below. Either call throws if it is
        // missing.
        val mediaItem = context.buildMediaItem(
            request.course, request.lecture, requireDashUrl(request.asset).toString(), license
        )
        return Media.Builder().apply {
            this.mediaItem = mediaItem
            setAsset(request.asset)
            setLecture(request.lecture)
            setCourse(request.course)
            this.path = requireDashUrl(request.asset)
            this.streamType = StreamType.DASH
            this.drmLicense = license
            this.drmLicenseType = DrmLicenseType.STREAMING
        }.build()
    }

    private fun requireDashUrl(asset: Asset): Uri {
        // Throws IllegalArgumentException with this message when getDashUrl returns null.
        return requireNotNull(asset.getDashUrl()) { "Cannot build a dash media item with a null dashUrl" }
    }

    /**
     * The nullable counterpart of requireDashUrl, used where a missing URL should not throw.
     */
    override fun getMediaPath(mediaRequest: MediaFactory.MediaRequest): String? {
        return mediaRequest.asset.getDashUrl()?.toString()
    }

    /**
     * Both license helpers make the same call, differing only in the license type. Each requires
     * the dash URL first.
     */
    private suspend fun MediaFactory.MediaRequest.createDownloadedLicense(): String? =
        drmLicenseManager.loadLicense(lecture, requireDashUrl(asset), DrmLicenseType.DOWNLOADED)

    private suspend fun MediaFactory.MediaRequest.createStreamingLicense(): String? =
        drmLicenseManager.loadLicense(lecture, requireDashUrl(asset), DrmLicenseType.STREAMING)

    override fun isOfflineAvailable(asset: Asset): Boolean {
        // Offline playback is offered only for assets whose adaptive download type is DASH.
        return asset.adaptiveDownloadType == AdaptiveDownloadType.DASH
    }
}
