/*
 * Copies the playback state from lecture playback-state player events into the view model's player
 * state, ignoring every other player event kind.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.videoshared.event.ExoplayerEvent

internal class PlaybackStateEventHandler(
    private val viewModel: CourseTakingViewModel
) : (ExoplayerEvent) -> Unit {
    override fun invoke(event: ExoplayerEvent) {
        if (event is ExoplayerEvent.LecturePlaybackStateEvent) {
            viewModel.playerState.value = viewModel.getPlayerState().copy(
                playbackState = event.state
            )
        }
    }
}
