/*
 * Holds a snapshot of the player for analytics: position, buffering, speed, offline and DRM flags,
 * the current media and an optional player view. Only the later fields have no defaults, so they
 * must always be supplied.
 */
package com.veltaren.android.videonew.analytics

import androidx.media3.ui.PlayerView
import com.veltaren.android.videonew.creator.Media
import com.veltaren.android.videoshared.drm.DrmLicenseType
import com.veltaren.android.videoshared.player.SpeedVariables

data class AnalyticsPlaybackState(
    val currentPositionMillis: Long = 0,
    val bufferedPositionMillis: Long = 0,
    val isOffline: Boolean = false,
    val isDownloadedContent: Boolean = false,
    val playbackSpeed: SpeedVariables = SpeedVariables.SPEED1x,
    val playerState: Int,
    val playbackResolution: String,
    val media: Media,
    val isPlaying: Boolean,
    val license: String?,
    val hasDrm: Boolean,
    val isPreview: Boolean,
    val licenseType: DrmLicenseType?,
    val playerView: PlayerView?
) {
    companion object
}
