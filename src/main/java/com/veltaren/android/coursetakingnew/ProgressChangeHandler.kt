/*
 * Writes each progress update's current, buffered and total seconds into the view model's player
 * state.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.videoshared.player.ProgressChangeEvent

internal class ProgressChangeHandler(
    private val viewModel: CourseTakingViewModel
) : (ProgressChangeEvent) -> Unit {
    override fun invoke(event: ProgressChangeEvent) {
        // Copying the current state keeps fields such as the playback state set by other handlers.
        viewModel.playerState.value = viewModel.getPlayerState().copy(
            currentPositionSeconds = event.currentPositionSeconds,
            bufferedPositionSeconds = event.bufferedPositionSeconds,
            durationSeconds = event.durationSeconds
        )
    }
}
