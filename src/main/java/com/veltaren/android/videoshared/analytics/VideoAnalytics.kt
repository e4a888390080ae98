package com.veltaren.android.videoshared.analytics

import com.veltaren.android.analytics.dispatcher.BackendDispatcher
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Sends the player's video analytics as backend tracking events.
 */
class VideoAnalytics @Inject constructor(private val dispatcher: BackendDispatcher) {

    /** How long the lecture's media took to load, once per playback. */
    fun recordVideoLoaded(lectureId: Long, assetId: Long, durationMillis: Long) {
        dispatcher.launch { dispatcher.recordVideoLoaded(VIDEO_LOADED, lectureId, assetId, durationMillis) }
    }

    private companion object {
        const val VIDEO_LOADED = "7051"
    }
}
