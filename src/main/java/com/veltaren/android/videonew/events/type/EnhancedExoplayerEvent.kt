package com.veltaren.android.videonew.events.type

import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.veltaren.android.videonew.analytics.AnalyticsPlaybackState
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videoshared.player.PlayerMode

/**
 * An event of the new player. The dispatcher binds the player's analytics state of the moment to
 * each event before it is emitted.
 */
abstract class EnhancedExoplayerEvent {
    var playbackState: AnalyticsPlaybackState? = null
        private set

    val analyticsState: AnalyticsPlaybackState? get() = playbackState

    fun bind(state: AnalyticsPlaybackState?) {
        playbackState = state
    }
}

/** Playback was asked to start. */
class EnhancedExoplayerPlayEvent : EnhancedExoplayerEvent()

/** A lecture is being loaded into [player]. */
class EnhancedExoplayerLoadEvent(
    val player: Player,
    val playerMode: PlayerMode,
    val appState: LectureMediaManager.AppState,
    val sourceName: String?,
    val playerView: PlayerView?
) : EnhancedExoplayerEvent()

/** The lecture's media finished loading. */
class EnhancedExoplayerLoadCompleteEvent : EnhancedExoplayerEvent()

/** The player was given another view, or none. */
class EnhancedPlayerViewUpdatedEvent : EnhancedExoplayerEvent()

/** Loading the media failed. */
class EnhancedExoplayerLoadErrorEvent(val error: Throwable?) : EnhancedExoplayerEvent()

/** The player reported an error that is still to be classified. */
class EnhancedExoplayerMediaErrorEvent(val error: Throwable?) : EnhancedExoplayerEvent()

/** Playback failed for good. */
class EnhancedExoplayerPlaybackErrorEvent(val error: Throwable?) : EnhancedExoplayerEvent()

/** The DRM licence could not be had. */
class EnhancedExoplayerLicenseErrorEvent(val isStreaming: Boolean, val error: Throwable?) : EnhancedExoplayerEvent()

/** A recoverable error: the lecture is to be loaded again. */
class EnhancedExoplayerReloadEvent : EnhancedExoplayerEvent()

/** The selected subtitles could not be downloaded. */
class EnhancedExoplayerSubtitleDownloadEvent : EnhancedExoplayerEvent()

/** The player started or stopped playing. */
class EnhancedIsPlayingChangeEvent(val isPlaying: Boolean) : EnhancedExoplayerEvent()

/** The player moved to [state]. */
class EnhancedLecturePlaybackStateEvent(val state: PlaybackState, val playback: LecturePlayback?) : EnhancedExoplayerEvent()

/** One tick of progress, in whole seconds. */
class EnhancedProgressChangeEvent(val position: Int, val bufferedPosition: Int, val duration: Int) : EnhancedExoplayerEvent()
