/*
 * Turns player playback events into analytics calls and follow-up player events. On construction
 * it starts collecting player.playbackEvents on the main dispatcher, and a single when-block
 * routes each event type. Start, load and load-complete events send tracking data, and view
 * updates go to muxAnalytics. Load and media errors go to mediaErrorProcessor. A media error's
 * outcome is re-dispatched through eventDispatcher as a license-error, playback-error or reload
 * event, which the player side reacts to.
 */
package com.veltaren.android.videonew.analytics

import androidx.media3.exoplayer.ExoPlaybackException
import com.veltaren.android.analytics.AbstractAnalytics
import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.videonew.UdemyPlayer
import com.veltaren.android.videonew.events.EventDispatcher
import com.veltaren.android.videonew.events.type.EnhancedExoplayerLicenseErrorEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerLoadCompleteEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerLoadErrorEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerLoadEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerMediaErrorEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerPlayEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerPlaybackErrorEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerReloadEvent
import com.veltaren.android.videonew.events.type.EnhancedPlayerViewUpdatedEvent
import com.veltaren.android.videoshared.analytics.MuxAnalytics
import com.veltaren.android.videoshared.analytics.VideoPlayerDatadogLogger
import com.veltaren.android.videoshared.drm.DrmLicenseType
import com.veltaren.android.videoshared.event.CourseTakingVideoLectureStartEvent
import com.veltaren.android.videoshared.player.MediaErrorProcessor
import com.veltaren.eventtracking.EventTracker
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A class that receives player playbackEvents and updates analytics based on specified playbackEvents from the
 * flow.
 */
class VideoAnalyticsEventHandler(
    private val player: UdemyPlayer,
    private val videoPlayerDatadogLogger: VideoPlayerDatadogLogger,
    private val muxAnalytics: MuxAnalytics,
    private val mediaErrorProcessor: MediaErrorProcessor,
    private val eventDispatcher: EventDispatcher,
    dispatcher: Dispatcher<*>,
) : AbstractAnalytics(dispatcher) {

    /**
     * Collection starts as soon as the object is built and runs on the main thread, so events are
     * handled one at a time in the order they are emitted.
     */
    private val eventsJob: Job = CoroutineScope(Dispatchers.Main).launch {
        player.playbackEvents.collect { event ->
            when (event) {
                is EnhancedExoplayerPlayEvent -> {
                    val playbackState = event.playbackState
                    // Only care about the initial play event
                    if (playbackState != null && playbackState.currentPositionMillis <= DEFAULT_INDEX) {
                        val media = playbackState.media
                        // Without a preferred quality the resolution falls back to 0, giving the
                        // label "0p"; 720 gives "720p".
                        val resolution = media.preferredQuality?.resolution ?: DEFAULT_INDEX
                        val playerMode =
                            if (media.downloadType != null) "Download" else "Streaming"
                        val label = "%sp".format(resolution.toString())

                        EventTracker.track(
                            CourseTakingVideoLectureStartEvent(
                                label,
                                playerMode,
                                null,
                            ),
                        )
                    }
                }
                is EnhancedExoplayerLoadEvent -> {
                    val playbackState = event.playbackState
                    if (playbackState != null) {
                        val media = playbackState.media
                        var cdn: String? = null
                        // Downloaded lectures are labelled without looking at the URL at all.
                        if (media.lecture.isDownloaded) {
                            cdn = "offline"
                        } else {
                            val url = media.path.toString()
                            // A "provider" query parameter wins; host matching below runs only
                            // when it is missing or blank.
                            cdn = media.path.getQueryParameter("provider")
                            if (cdn.isNullOrBlank()) {
                                // Matching is a plain substring test on the full URL, checked in
                                // order, so the first host found decides the label.
                                cdn = when {
                                    url.contains("a.videohost.example") || url.contains("a2.videohost.example") -> "verizon"
                                    url.contains("b.videohost.example") -> "cdn77"
                                    url.contains("c.videohost.example") -> "cloudfront"
                                    else -> {
                                        // An unrecognised host is logged as an error with the URL
                                        // and reported as "none".
                                        Timber.e(UnspecifiedException(), "error! could not get CDN! url:$url")
                                        "none"
                                    }
                                }
                            }
                        }
                        // This runs for every load event with a state, including offline ones, so
                        // "offline" is sent as the cdn value.
                        videoPlayerDatadogLogger.logSuccess(
                            streamType = media.streamType.toString(),
                            path = media.path.toString(),
                            cdn = cdn,
                            isEncrypted = playbackState.hasDrm,
                            courseId = media.course.id,
                            lectureId = media.lecture.id,
                        )
                    }

                    if (playbackState != null) {
                        // The CDN name here comes from the event's sourceName, not from the cdn
                        // value derived above.
                        muxAnalytics.trackView(
                            player = event.player,
                            playback = playbackState.media.toLecturePlayback(),
                            playbackMode = event.playerMode,
                            appState = event.appState,
                            cdnName = event.sourceName,
                        )
                    }
                }
                is EnhancedExoplayerLoadCompleteEvent -> {
                    val playbackState = event.playbackState
                    if (playbackState != null) {
                        // Runs on the analytics dispatcher: the lecture id, asset id and duration
                        // are collected as strings under their keys, then the result is sent under
                        // a fixed event id.
                        dispatcher.launch {
                            val accumulator = dispatcher.createAccumulator()
                            accumulator.accumulate(playbackState.media.lecture.id.toString(), "lectureId")
                            accumulator.accumulate(playbackState.media.asset.id.toString(), "assetId")
                            accumulator.accumulate(playbackState.media.duration.toString(), "duration")
                            dispatcher.dispatch(accumulator.getResult(), "7051")
                        }
                    }
                }
                is EnhancedPlayerViewUpdatedEvent -> {
                    // A null state or view is passed on as null.
                    muxAnalytics.setVideoView(event.playbackState?.playerView)
                }
                is EnhancedExoplayerLoadErrorEvent -> {
                    // Errors that are not IOExceptions are swapped for a generic one, so
                    // handleLoadError always gets an exception; the playback may still be null.
                    val ioException = event.error as? IOException ?: IOException("unknown error")
                    val lecturePlayback = event.playbackState?.media?.toLecturePlayback()

                    mediaErrorProcessor.handleLoadError(
                        lecturePlayback,
                        ioException,
                    )
                }
                is EnhancedExoplayerMediaErrorEvent -> {
                    // Non-ExoPlaybackException errors are wrapped the same way, but the follow-up
                    // events below still carry the original event.error.
                    val exoException = event.error as? ExoPlaybackException
                        ?: ExoPlaybackException.createForRemote("unknown error")
                    // The playback comes from the player's current state rather than from the
                    // event.
                    val playbackError = mediaErrorProcessor.handleMediaError(player.getCurrentPlayback(), exoException)

                    // A fatal DRM error becomes a license-error event, and any other fatal error a
                    // playback-error event. A non-fatal error asks for a reload.
                    if (playbackError.fatalError) {
                        if (playbackError.drmLicenseError) {
                            // This is false when the state or its licenseType is null.
                            val isStreaming = event.playbackState?.licenseType == DrmLicenseType.STREAMING
                            eventDispatcher.dispatchEvent(
                                EnhancedExoplayerLicenseErrorEvent(isStreaming, event.error),
                            )
                        } else {
                            eventDispatcher.dispatchEvent(EnhancedExoplayerPlaybackErrorEvent(event.error))
                        }
                    } else {
                        eventDispatcher.dispatchEvent(EnhancedExoplayerReloadEvent())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used both as the start-position threshold and as the fallback resolution.
         */
        const val DEFAULT_INDEX = 0
    }
}
