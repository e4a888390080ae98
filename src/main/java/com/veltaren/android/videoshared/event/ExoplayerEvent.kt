package com.veltaren.android.videoshared.event

import com.veltaren.android.data.model.Lecture
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videoshared.player.PlayerMode

/**
 * What the lecture player reports to the screens, delivered on the UI scheduler.
 */
sealed class ExoplayerEvent {

    /** The player moved to [state]; [playback] is null once it stopped. */
    class LecturePlaybackStateEvent(val state: PlaybackState, val playback: LecturePlayback?) : ExoplayerEvent() {
        val playbackState: PlaybackState get() = state
    }

    /** The player now renders as [mode] for [lecture]. */
    class ExoplayerModeChangeEvent(val mode: PlayerMode, val lecture: Lecture) : ExoplayerEvent()

    /** Playback failed for good. */
    class ExoplayerPlaybackErrorEvent : ExoplayerEvent()

    /** The DRM licence could not be had; [isOffline] when the lecture plays from a non-DASH download or streams. */
    class ExoplayerLicenseErrorEvent(val isOffline: Boolean) : ExoplayerEvent()

    /** The selected subtitles could not be downloaded. */
    class ExoplayerSubtitleDownloadEvent : ExoplayerEvent()

    /** The playback notification is to be shown ([show]) or may go. */
    class ExoplayerForceNotificationEvent(val show: Boolean) : ExoplayerEvent()

    /** The user asked for the next lecture from the player controls. */
    class ExoplayerSkipToNextEvent : ExoplayerEvent()

    /** The user asked for the previous lecture from the player controls. */
    class ExoplayerSkipToPreviousEvent : ExoplayerEvent()
}
