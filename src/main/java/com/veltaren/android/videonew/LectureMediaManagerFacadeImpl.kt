/*
 * Adapts the new UdemyPlayer to the LectureMediaManager interface. A coroutine started at
 * construction collects the player's playbackEvents on the main dispatcher and re-emits each kind
 * as the matching ExoplayerEvent or ProgressChangeEvent through RxJava subjects, which callers
 * read as buffering Flowables. Other calls mostly forward to the player, often through a cast to
 * media3's Player for standard queries and seeks. Lecture loads and restarts run in GlobalScope
 * coroutines. Several members do nothing or return fixed values.
 */
package com.veltaren.android.videonew

import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.veltaren.android.core.extensions.toSecRound
import com.veltaren.android.core.extensions.toSeconds
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.videonew.analytics.VideoAnalyticsEventHandler
import com.veltaren.android.videonew.events.type.EnhancedExoplayerLicenseErrorEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerPlaybackErrorEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerSubtitleDownloadEvent
import com.veltaren.android.videonew.events.type.EnhancedLecturePlaybackStateEvent
import com.veltaren.android.videonew.events.type.EnhancedProgressChangeEvent
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videoshared.event.ExoplayerEvent
import com.veltaren.android.videoshared.player.PlayerMode
import com.veltaren.android.videoshared.player.ProgressChangeEvent
import com.veltaren.android.videoshared.player.SpeedVariables
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LectureMediaManagerFacadeImpl(
    private val player: UdemyPlayer,
    analyticsEventHandler: VideoAnalyticsEventHandler,
) : LectureMediaManager {

    /**
     * PublishSubject keeps no history, so events emitted before a subscriber arrives are not
     * replayed to it.
     */
    private val exoplayerEvents: PublishSubject<ExoplayerEvent> = PublishSubject.create()
    private val progressChangeEvents: PublishSubject<ProgressChangeEvent> = PublishSubject.create()
    private val exoplayerEventFlowable: Flowable<ExoplayerEvent>
    private val progressChangeFlowable: Flowable<ProgressChangeEvent>
    private val playbackLiveData = MutableLiveData<LecturePlayback?>()
    /**
     * BehaviorSubject replays the last lecture passed to loadLecture to each new subscriber.
     */
    private val currentLecture: BehaviorSubject<Lecture> = BehaviorSubject.create()
    private var playerView: PlayerView? = null
    private var autoPlayNext: Boolean = false

    init {
        // BUFFER holds every event for a slow subscriber instead of dropping progress ticks.
        exoplayerEventFlowable = exoplayerEvents.toFlowable(BackpressureStrategy.BUFFER)
        progressChangeFlowable = progressChangeEvents.toFlowable(BackpressureStrategy.BUFFER)
        // Collected on the main dispatcher, so both subjects emit on the main thread. Event kinds
        // not matched in the when are ignored.
        player.playbackEvents
            .onEach { event ->
                when (event) {
                    is EnhancedProgressChangeEvent -> progressChangeEvents.onNext(ProgressChangeEvent(event.position, event.bufferedPosition, event.duration))
                    is EnhancedLecturePlaybackStateEvent -> exoplayerEvents.onNext(ExoplayerEvent.LecturePlaybackStateEvent(event.state, event.playback))
                    is EnhancedExoplayerPlaybackErrorEvent -> exoplayerEvents.onNext(ExoplayerEvent.ExoplayerPlaybackErrorEvent())
                    is EnhancedExoplayerLicenseErrorEvent -> exoplayerEvents.onNext(ExoplayerEvent.ExoplayerLicenseErrorEvent(event.isStreaming))
                    is EnhancedExoplayerSubtitleDownloadEvent -> exoplayerEvents.onNext(ExoplayerEvent.ExoplayerSubtitleDownloadEvent())
                }
            }
            .launchIn(CoroutineScope(SupervisorJob() + Dispatchers.Main))
    }

    /**
     * The view gets the player first and is remembered for showPlayOverlay. Then audio is unmuted,
     * and the player receives the view and the subtitle container.
     */
    override fun attachPlayerView(view: PlayerView, subtitleContainer: LinearLayout?) =
        with(player) {
            view.player = this as Player
            playerView = view
            setMuted(false)
            setPlayerView(view)
            setPlayerControls(subtitleContainer)
        }

    /**
     * Only mutes and drops the view. Playback is not stopped; stopVideoMode does that.
     */
    override fun setAudioMode() {
        playerView = null
        player.setMuted(true)
        player.setPlayerView(null)
    }

    override fun getAppState(): LectureMediaManager.AppState =
        player.appState

    // The player follows the process lifecycle itself (see UdemyForwardingPlayer.onPause).
    override fun setAppState(state: LectureMediaManager.AppState) {}

    /**
     * Read from the player's current playback, which can lag behind currentLecture while an
     * asynchronous load is still running.
     */
    override fun getLecture(): Lecture? =
        player.getCurrentPlayback()?.lecture

    /**
     * LATEST keeps only the newest lecture for a slow subscriber.
     */
    override fun getCurrentLectureState(): Flowable<Lecture> =
        currentLecture.toFlowable(BackpressureStrategy.LATEST)

    /**
     * The player's value is taken as milliseconds, as are the other positions converted below.
     */
    override fun getDuration(): Duration =
        player.getDuration().toDuration(DurationUnit.MILLISECONDS)

    override fun getEvents(): Flowable<ExoplayerEvent> =
        exoplayerEventFlowable

    override fun getPlayback(): LecturePlayback? = player.getCurrentPlayback()

    override fun getPlaybackLiveData(): LiveData<LecturePlayback?> = playbackLiveData

    override fun getPlaybackState(): PlaybackState =
        playbackStateFor((player as Player).playbackState, player.isPlaying())

    override fun getPlayerMode(): PlayerMode = PlayerMode.VIDEO

    override fun getCurrentPosition(): Duration =
        player.getCurrentPosition().toDuration(DurationUnit.MILLISECONDS)

    override fun getCurrentSeconds(): Int =
        player.getCurrentPosition().toSeconds()

    /**
     * Rounded whole seconds, so isAtEnd compares both sides with the same rounding.
     */
    private fun getPositionSecRounded(): Int =
        player.getCurrentPosition().toDuration(DurationUnit.MILLISECONDS).toSecRound()

    /**
     * A bare Int, unlike the Duration getters: the player's buffered position truncated from Long.
     */
    override fun getBufferedPosition(): Int = (player as Player).bufferedPosition.toInt()

    override fun getProgressEvents(): Flowable<ProgressChangeEvent> =
        progressChangeFlowable

    override fun getSpeedVariables(): SpeedVariables =
        player.speedVariables

    override fun getVideoQuality(): VideoQuality? =
        player.videoQuality

    /**
     * Example: with a duration of 600,000 ms (600 s), playing at 599,000 ms gives 599 >= 599,
     * which is true. A paused player is never at the end.
     */
    override fun isAtEnd(): Boolean =
        player.isPlaying() &&
                getPositionSecRounded() >= player.getDuration()
                .toDuration(DurationUnit.MILLISECONDS)
                .toSecRound() - 1

    override fun isPlaying(): Boolean = player.isPlaying()

    override fun isReady(): Boolean =
        player.isPrepared

    /**
     * currentLecture updates at once, before the player has loaded. A non-finite startPosition,
     * such as Duration.INFINITE, sends AUTOPLAY instead of a millisecond position.
     */
    override fun loadLecture(lecture: Lecture, startPlaying: Boolean, startPosition: Duration) {
        currentLecture.onNext(lecture)
        GlobalScope.launch {
            player.loadLecture(lecture, if (startPosition.isFinite()) startPosition.inWholeMilliseconds else LectureMediaManager.AUTOPLAY, startPlaying)
        }
    }

    override fun transferIn(id: LectureCompositeId?) {
        player.onChromecastEnded(id)
    }

    override fun seekTo(position: Duration) {
        player.seekTo(position.inWholeMilliseconds)
    }

    /**
     * Leaves the lecture loaded but paused at zero, unlike stop.
     */
    override fun seekToStart() {
        player.seekTo(0L)
        player.pause()
    }

    /** Seeks back by the player's seek-back increment. */
    override fun rewind(): Duration {
        (player as Player).seekBack()
        // The position is read right after the seek call, so it reflects wherever the player put
        // the playhead.
        return getCurrentPosition()
    }

    override fun rewindInMillis(): Long = rewind().inWholeMilliseconds

    /** Seeks forward by the player's seek-forward increment; true when that reached the end. */
    override fun skipForward(): Boolean {
        (player as Player).seekForward()
        // True when the position is at or beyond the duration, both in milliseconds.
        return player.getDuration() <= player.getCurrentPosition()
    }

    override fun runOnLecture(function: (Lecture) -> Unit) {
        player.onChromecastStarted(function)
    }

    override fun pause(byUser: Boolean) {
        player.setLooping(byUser)
    }

    override fun play(byUser: Boolean) {
        player.setAutoPlay(byUser)
    }

    override fun setPlaybackSpeed(speed: SpeedVariables) {
        player.setPlaybackSpeed(speed)
    }

    override fun setVideoQuality(q: VideoQuality?) {
        player.videoQuality = q
    }

    /**
     * A null locale leaves the current subtitles unchanged; clearSubtitles is the way to turn them
     * off.
     */
    override fun selectSubtitles(locale: String?) {
        if (locale != null) player.enableSubtitles(locale, true)
    }

    override fun clearSubtitles() {
        player.enableSubtitles(null, false)
    }

    /**
     * Kept only in this field and read back here; nothing in this class passes it to the player.
     */
    override fun getAutoPlayNext(): Boolean = autoPlayNext

    override fun setAutoPlayNext(enabled: Boolean) {
        autoPlayNext = enabled
    }

    // Seeks go straight to the player, so none is left pending here.
    override val isSeeking: Boolean = false

    // This manager drives the one new player; no other player runs beside it.
    override val isOtherPlayingPlayer: Boolean = false

    // The player reports the lecture's end to the progress listener itself.
    override fun onCompleted() {}

    override fun stop() {
        player.stop()
    }

    /**
     * Unlike setAudioMode, this also stops playback. The stored view is dropped, so
     * showPlayOverlay does nothing afterwards.
     */
    override fun stopVideoMode() {
        playerView = null
        player.stop()
        player.setPlayerView(null)
    }

    /**
     * Leaves the player stopped, with no view and no stored PlayerView.
     */
    override fun release() {
        stop()
        stopVideoMode()
    }

    // The only player here is this one (see isOtherPlayingPlayer): nothing else to stop.
    override fun stopOtherPlayer(byUser: Boolean) {}

    /**
     * Without a lecture this only stops. Otherwise it reloads the lecture paused, at loadLecture's
     * default start position.
     */
    override fun resetPlayer(lecture: Lecture?) {
        stop()
        lecture?.let { loadLecture(it, false) }
    }

    /** Loads the current lecture again; [forceAssetRefresh] also refreshes its asset. */
    override fun restartPlayback(forceAssetRefresh: Boolean) {
        // Does nothing when there is no current playback. Otherwise it reloads with the AUTOPLAY
        // position and starts playing.
        val lecture = getLecture() ?: return
        GlobalScope.launch {
            player.loadLecture(lecture, LectureMediaManager.AUTOPLAY, true, forceAssetRefresh)
        }
    }

    // The new player has no picture-in-picture mode of its own.
    override fun setPictureInPictureMode(enabled: Boolean) {}

    override fun showOpeningNextLecture() = showOpeningLecture()

    override fun showOpeningPreviousLecture() = showOpeningLecture()

    private fun showOpeningLecture() {
        // Another lecture is about to load: the player shows it as pending meanwhile.
        player.pause()
        // Subscribers of getEvents get PENDING together with the playback the player still holds.
        exoplayerEvents.onNext(ExoplayerEvent.LecturePlaybackStateEvent(PlaybackState.PENDING, getPlayback()))
    }

    override fun showPlayOverlay() {
        // Does nothing when no view is attached, as after setAudioMode or stopVideoMode.
        playerView?.showController()
    }
}
