/*
 * Maps a Media3 player state and its playing flag to the shared playback state.
 */
package com.veltaren.android.videonew

import androidx.media3.common.Player
import com.veltaren.android.videoshared.PlaybackState

internal fun playbackStateFor(state: Int, playing: Boolean): PlaybackState {
    return when (state) {
        // A ready player reports PAUSED unless it is playing; idle and unknown states fall through
        // to STOPPED.
        Player.STATE_READY -> if (playing) PlaybackState.PLAYING else PlaybackState.PAUSED
        Player.STATE_BUFFERING -> PlaybackState.BUFFERING
        Player.STATE_ENDED -> PlaybackState.COMPLETED
        else -> PlaybackState.STOPPED
    }
}
