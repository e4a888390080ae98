/*
 * Maps a localized video-quality label back to a VideoQualityEvent value by comparing it with the
 * app's own quality strings.
 */
package com.veltaren.android.event

import android.content.Context
import com.veltaren.android.ufg.R
import com.veltaren.android.videoshared.event.VideoQualityEvent

object VideoQualityEventHelper {

    /**
     * Branches are tried in order and the first match wins, and any unmatched label yields Auto.
     * With a null context every branch compares against null. A null quality then matches the
     * first branch and gives the 144 value.
     */
    fun toVideoQualityEvent(context: Context?, quality: String?): String {
        return when (quality) {
            context?.getString(R.string.video_quality_144) -> VideoQualityEvent.VideoQuality144.value
            context?.getString(R.string.video_quality_360) -> VideoQualityEvent.VideoQuality360.value
            context?.getString(R.string.video_quality_480) -> VideoQualityEvent.VideoQuality480.value
            context?.getString(R.string.video_quality_720) -> VideoQualityEvent.VideoQuality720.value
            context?.getString(R.string.video_quality_1080) -> VideoQualityEvent.VideoQuality1080.value
            context?.getString(R.string.video_quality_unsupported) -> VideoQualityEvent.Unknown.value
            else -> VideoQualityEvent.Auto.value
        }
    }
}
