package com.veltaren.android.videoshared.player

import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.google.common.collect.ImmutableList
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.videoshared.extensions.getVideoQuality
import kotlin.math.abs

class UserTrackSelectionFactory(private val prefs: SecurePreferences) : AdaptiveTrackSelection.Factory() {

    override fun createAdaptiveTrackSelection(
            group: TrackGroup, tracks: IntArray, type: Int, bandwidthMeter: BandwidthMeter,
            adaptationCheckpoints: ImmutableList<AdaptiveTrackSelection.AdaptationCheckpoint>): AdaptiveTrackSelection {
        // A saved quality pins playback to one track; with none saved, or an unparsable one, the
        // player adapts normally.
        val videoQuality = prefs.getVideoQuality()
        if (videoQuality != null) {
            return buildManualTrackSelection(group, videoQuality, tracks, bandwidthMeter)

        } else {
            return super.createAdaptiveTrackSelection(
                    group, tracks, type, bandwidthMeter, adaptationCheckpoints
            )
        }
    }

    // Picks the single track whose height is closest to the user's chosen quality
    private fun buildManualTrackSelection(group: TrackGroup,
                                          videoQuality: VideoQuality,
                                          tracks: IntArray,
                                          bandwidthMeter: BandwidthMeter): AdaptiveTrackSelection {
        var bestTrackIndex = 0
        val desiredQuality = videoQuality.resolution
        var currentDiff = Int.MAX_VALUE
        // Only a strictly smaller difference replaces the pick, so ties keep the earlier track;
        // for 720 with heights 480 and 1080, 480 wins (240 vs 360).
        for (track in tracks) {
            val newDiff = abs(desiredQuality - group.getFormat(track).height)
            if (newDiff < currentDiff) {
                currentDiff = newDiff
                bestTrackIndex = track
            }
            // An exact height match cannot be beaten, so scanning stops.
            if (currentDiff == 0) {
                break
            }
        }

        // With a single track, the adaptive selection has nothing to switch to, so the chosen
        // quality stays fixed.
        // The public constructor applies the same defaults: type 0, the default durations and
        // fractions, no checkpoints and the default clock.
        return AdaptiveTrackSelection(group, intArrayOf(bestTrackIndex), bandwidthMeter)
    }
}
