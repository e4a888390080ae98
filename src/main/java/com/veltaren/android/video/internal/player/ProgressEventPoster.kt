/*
 * A Runnable that, when run, rounds the three durations it captured at construction to seconds and
 * pushes them as one ProgressChangeEvent into the player's progressProcessor.
 */
package com.veltaren.android.video.internal.player

import com.veltaren.android.core.extensions.toSecRound
import com.veltaren.android.videoshared.player.ProgressChangeEvent
import kotlin.time.Duration

/**
 * Posts the ProgressEvent based on the duration passed.
 */
internal class ProgressEventPoster(
    private val player: UdemyExoplayer,
    val positionMs: Duration,
    val bufferedMs: Duration,
    val durationMs: Duration
) : Runnable {

    override fun run() {
        // Values come from the fields fixed at creation, so a later run reports the progress as it
        // was when this object was built.
        val progress = ProgressChangeEvent(positionMs.toSecRound(), bufferedMs.toSecRound(), durationMs.toSecRound())
        player.progressProcessor.onNext(progress)
    }
}
