/*
 * Decides how an asset can be played offline, and the order of the checks matters. An asset that
 * is not DOWNLOADED gives null, and an HLS or DASH adaptive type maps directly. Only if neither
 * applies is the download manager asked, and OFFLINE_READY yields MP4.
 */
package com.veltaren.android.legacy.video

import com.veltaren.android.data.model.AdaptiveDownloadType
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.download.OfflineStatus
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.videoshared.PlaybackDownloadType
import com.veltaren.android.videoshared.required.PlaybackDownloadTypeResolver

/**
 * Default implementation of [PlaybackDownloadTypeResolver]
 */
class DefaultPlaybackDownloadTypeResolver(
  val downloadManager: DownloadManager
) : PlaybackDownloadTypeResolver {

  override fun resolvePlaybackDownloadType(asset: Asset): PlaybackDownloadType? {

    if (asset.downloadState != DownloadState.DOWNLOADED) {
      return null
    }

    if (asset.adaptiveDownloadType == AdaptiveDownloadType.HLS) {
      return PlaybackDownloadType.HLS
    }

    if (asset.adaptiveDownloadType == AdaptiveDownloadType.DASH) {
      return PlaybackDownloadType.DASH
    }

    // For example, a downloaded asset with no adaptive type whose offline status is anything other
    // than OFFLINE_READY gives null.
    if (downloadManager.getOfflineStatus(asset) == OfflineStatus.OFFLINE_READY) {
      return PlaybackDownloadType.MP4
    }

    return null
  }
}
