package com.veltaren.android.view

import com.veltaren.android.videoshared.event.ExoplayerEvent
import com.veltaren.android.videoshared.player.ProgressChangeEvent

/**
 * Receives the player's events and its playback progress, on the main thread.
 */
interface VideoEventListener {
    fun onPlayerEvent(event: ExoplayerEvent)

    fun onProgressChange(event: ProgressChangeEvent)
}
