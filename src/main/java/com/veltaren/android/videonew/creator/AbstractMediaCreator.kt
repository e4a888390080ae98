/*
 * Turns a MediaRequest into playable Media, optionally reloading the lecture first. Subclasses
 * supply offline availability, the media path and the two creation methods. resolveMedia calls
 * them in a fixed order: refresh, availability check, downloaded creation, then streaming
 * creation. The request's asset is shared mutable state and may be replaced before any subclass
 * method runs.
 */
package com.veltaren.android.videonew.creator

import android.net.ConnectivityManager
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlaybackException
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.isStale
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.download.IDownloadManager
import com.veltaren.android.videonew.creator.MediaFactory.MediaRequest
import com.veltaren.android.videoshared.required.LectureRefresher
import java.io.IOException
import timber.log.Timber

abstract class AbstractMediaCreator(
    protected val lectureRefresher: LectureRefresher,
    protected val downloadManager: IDownloadManager,
    protected val securePreferences: SecurePreferences,
    protected val connectivityManager: ConnectivityManager,
    networkStatus: NetworkStatus
) {

    /**
     * Decides whether createDownloadedMedia is tried, and is checked against the asset as it
     * stands after any refresh.
     */
    internal abstract fun isOfflineAvailable(asset: Asset): Boolean

    /**
     * Read here only to name the missing media in the error when the asset is not offline
     * available.
     */
    internal abstract fun getMediaPath(mediaRequest: MediaRequest): String?

    suspend fun resolveMedia(mediaRequest: MediaRequest, forceRefresh: Boolean): Media {
        // Reload the lecture when forced, when a stale asset is not downloaded, or when expected captions are missing.
        if (NetworkStatus.isConnected() &&
            (forceRefresh || mediaRequest.asset.isStale() &&
                    mediaRequest.asset.downloadState != DownloadState.DOWNLOADED ||
                    mediaRequest.lecture.hasCaption && mediaRequest.asset.captions.isEmpty()
                    )) {
            // If the reloaded lecture yields no asset, the error is only logged and the old asset
            // is kept, so resolution carries on with it.
            lectureRefresher.loadLecture(
                mediaRequest.lecture.courseId,
                mediaRequest.lecture.id
            )?.getAsset()?.let {
                // Replacing the request's asset lets the availability check and both creators see
                // the refreshed data.
                mediaRequest.asset = it
            } ?: Timber.e(IllegalArgumentException("asset is null"))
        }
        val isOfflineAvailable = isOfflineAvailable(mediaRequest.asset)
        // Offline media falls back to streaming when it cannot be created.
        val media = if (!isOfflineAvailable) {
            createStreamingMedia(mediaRequest)
        } else {
            createDownloadedMedia(mediaRequest) ?: createStreamingMedia(mediaRequest)
        }
        // When both creators return null, this throws an ExoPlaybackException with the
        // file-not-found code. The message names offlinePathOfInterest for offline assets and
        // getMediaPath otherwise.
        return media ?: throw ExoPlaybackException.createForSource(
            IOException(
                "The media at ${ if (isOfflineAvailable)
                    mediaRequest.asset.offlinePathOfInterest
                else
                    getMediaPath(mediaRequest) 
                } could not be found"
            ),
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
        )
    }

    /**
     * Returning null here makes resolveMedia try createStreamingMedia instead.
     */
    abstract suspend fun createDownloadedMedia(mediaRequest: MediaRequest): Media?
    abstract suspend fun createStreamingMedia(mediaRequest: MediaRequest): Media?
}
