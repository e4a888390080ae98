package com.veltaren.android.videoshared.required

import androidx.media3.exoplayer.offline.DownloadRequest
import com.veltaren.android.data.model.asset.VideoQuality

/**
 * Reads the video quality a download request was made with, or null when none was stored.
 */
interface DownloadRequestVideoQualityResolver {
    fun resolveVideoQuality(downloadRequest: DownloadRequest): VideoQuality?
}
