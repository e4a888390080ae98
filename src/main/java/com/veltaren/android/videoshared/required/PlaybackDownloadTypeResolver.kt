package com.veltaren.android.videoshared.required

import com.veltaren.android.data.model.Asset
import com.veltaren.android.videoshared.PlaybackDownloadType

/**
 * Tells how a downloaded asset is played back, or null when it is not playable offline.
 */
interface PlaybackDownloadTypeResolver {
    fun resolvePlaybackDownloadType(asset: Asset): PlaybackDownloadType?
}
