/*
 * Reads the video quality stored in a download request's custom data. Empty data gives null.
 * Otherwise the first int must be version 1, and the second int is a height passed to
 * VideoQuality.nearestValueOf.
 */
package com.veltaren.android.legacy.video

import androidx.media3.exoplayer.offline.DownloadRequest
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.videoshared.required.DownloadRequestVideoQualityResolver
import okio.Buffer

class DefaultDownloadRequestVideoQualityResolver : DownloadRequestVideoQualityResolver {

  override fun resolveVideoQuality(downloadRequest: DownloadRequest): VideoQuality? {
    val data = downloadRequest.data
    if (data.size == 0) {
      return null
    }
    val byteBuffer = Buffer()
    byteBuffer.write(data)
    // The okio Buffer reads 4 bytes per int and throws EOFException if fewer remain.
    val version = byteBuffer.readInt()
    if (version != 1) {
      throw IllegalArgumentException("Unknown data version!")
    }
    val videoQualityHeight = byteBuffer.readInt()
    return VideoQuality.nearestValueOf(videoQualityHeight)
  }
}
