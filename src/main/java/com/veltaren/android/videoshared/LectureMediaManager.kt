package com.veltaren.android.videoshared

import android.support.v4.media.session.MediaSessionCompat
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.media3.ui.PlayerView
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.videoshared.event.ExoplayerEvent
import com.veltaren.android.videoshared.player.PlayerMode
import com.veltaren.android.videoshared.player.ProgressChangeEvent
import com.veltaren.android.videoshared.player.SpeedVariables
import io.reactivex.Flowable
import kotlin.time.Duration

/**
 * Plays lectures through the app's one media player and reports what it does.
 */
interface LectureMediaManager {

    /** Whether the app is on screen; in the background the player drops to audio or stops. */
    enum class AppState {
        FOREGROUND,
        BACKGROUND
    }

    /** Starts what must run while a lecture plays (the playback service). */
    interface ExoplayerServiceCallback {
        suspend fun onPlaybackStarted(playback: LecturePlayback)
    }

    /** Keeps a lecture's progress and completion. */
    interface ProgressListener {
        suspend fun onProgressUpdated(
            lecture: Lecture,
            currentPosition: Long,
            videoDuration: Long,
            isAudioPlayback: Boolean,
            playbackSpeed: Float
        )

        suspend fun onLectureCompleted(lecture: Lecture, notify: Boolean): Boolean
    }

    companion object {
        /** Passed as a start position: play from where the lecture was left. */
        val UNKNOWN_POSITION: Duration = Duration.INFINITE

        /** Passed as a start position in milliseconds: play from where the lecture was left. */
        const val AUTOPLAY: Long = -1L
    }

    fun isPlaying(): Boolean
    fun isReady(): Boolean
    fun isAtEnd(): Boolean
    fun getPlayback(): LecturePlayback?
    fun getLecture(): Lecture?
    fun getPlaybackLiveData(): LiveData<LecturePlayback?>
    fun getPlaybackState(): PlaybackState
    fun getEvents(): Flowable<ExoplayerEvent>
    /** The lecture most recently loaded, replayed to each new subscriber. */
    fun getCurrentLectureState(): Flowable<Lecture>
    fun getProgressEvents(): Flowable<ProgressChangeEvent>

    fun loadLecture(lecture: Lecture, startPlaying: Boolean, startPosition: Duration = UNKNOWN_POSITION)
    fun transferIn(id: LectureCompositeId?)
    fun runOnLecture(function: (Lecture) -> Unit)
    fun play(byUser: Boolean)
    fun pause(byUser: Boolean)
    fun stop()

    fun getCurrentPosition(): Duration
    fun getCurrentSeconds(): Int
    fun getDuration(): Duration
    fun getBufferedPosition(): Int
    fun seekTo(position: Duration)
    fun seekToStart()
    fun rewind(): Duration
    fun rewindInMillis(): Long
    fun skipForward(): Boolean

    fun attachPlayerView(view: PlayerView, subtitleContainer: LinearLayout?)
    fun setAudioMode()
    fun stopVideoMode()
    fun getPlayerMode(): PlayerMode
    fun getAppState(): AppState
    fun setAppState(state: AppState)

    fun getSpeedVariables(): SpeedVariables
    fun setPlaybackSpeed(speed: SpeedVariables)
    fun getVideoQuality(): VideoQuality?
    fun setVideoQuality(q: VideoQuality?)
    fun selectSubtitles(locale: String?)
    fun clearSubtitles()
    fun getAutoPlayNext(): Boolean
    fun setAutoPlayNext(enabled: Boolean)

    /** True while a seek the user asked for is not yet done. */
    val isSeeking: Boolean
    /** True while a player other than the one in use still plays. */
    val isOtherPlayingPlayer: Boolean

    fun onCompleted()
    fun release()
    fun stopOtherPlayer(byUser: Boolean)
    fun resetPlayer(lecture: Lecture?)
    fun restartPlayback(forceAssetRefresh: Boolean)
    fun setPictureInPictureMode(enabled: Boolean)
    fun showOpeningNextLecture()
    fun showOpeningPreviousLecture()
    fun showPlayOverlay()

    /** The player's media session for the notification's system controls; none unless a player holds one. */
    fun mediaSession(): MediaSessionCompat? = null

    /** Hiding the player (a screen opens over it) pauses a playing lecture. */
    fun setVisible(visible: Boolean) {
        if (!visible && isPlaying()) pause(true)
    }
}
