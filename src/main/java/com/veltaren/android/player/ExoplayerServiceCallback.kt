/*
 * Starts the background player service when lecture playback begins, but only if no cast session
 * is connected. The start call runs on the IO dispatcher.
 */
package com.veltaren.android.player

import javax.inject.Inject

import android.content.Context
import com.veltaren.android.analytics.datadog.BackgroundPlayingDataDogManager
import com.veltaren.android.cast.CastManager
import com.veltaren.android.player.exoplayer.UdemyExoplayerService
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.LecturePlayback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExoplayerServiceCallback @Inject constructor(
    val context: Context,
    val castManager: CastManager,
    val backgroundPlayingDataDogManager: BackgroundPlayingDataDogManager
) : LectureMediaManager.ExoplayerServiceCallback {

    override suspend fun onPlaybackStarted(playback: LecturePlayback) {
        if (!castManager.isConnected) {
            // The caller suspends until UdemyExoplayerService.start returns.
            withContext(Dispatchers.IO) {
                UdemyExoplayerService.start(
                    context,
                    playback.lecture.uniqueId,
                    backgroundPlayingDataDogManager
                )
            }
        }
    }
}
