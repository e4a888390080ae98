package com.veltaren.android.videoshared.player

import androidx.media3.exoplayer.offline.Download
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.videoshared.LecturePlayback

/**
 * Finds the HLS or DASH download kept for a lecture asset, if any.
 */
interface AdaptiveStreamDownloadSource {
    fun getPlaybackDownload(playback: LecturePlayback): Download?

    fun getDownloadForLecture(compositeId: LectureCompositeId, lectureAssetId: Long): Download?
}
