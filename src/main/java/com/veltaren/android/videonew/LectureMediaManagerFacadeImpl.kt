package com.veltaren.android.videonew

import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.veltaren.android.core.extensions.toSec
import com.veltaren.android.core.extensions.toSecRound
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.videonew.analytics.VideoAnalyticsEventHandler
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videoshared.event.ExoplayerEvent
import com.veltaren.android.videoshared.player.PlayerMode
import com.veltaren.android.videoshared.player.ProgressChangeEvent
import com.veltaren.android.videoshared.player.SpeedVariables
import io.reactivex.Flowable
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

/**
 * Adapts UdemyPlayer to LectureMediaManager and splits the player's single event flow into
 * separate RxJava streams.
 */
class LectureMediaManagerFacadeImpl(
    private val player: UdemyPlayer,
    analyticsEventHandler: VideoAnalyticsEventHandler,
) : LectureMediaManager {

    private val exoplayerEvents: PublishSubject<ExoplayerEvent> = PublishSubject.create()
    private val progressChangeEvents: PublishSubject<ProgressChangeEvent> = PublishSubject.create()
    private val exoplayerEventFlowable: Flowable<ExoplayerEvent>
    private val progressChangeFlowable: Flowable<ProgressChangeEvent>
    private val playbackLiveData = MutableLiveData<LecturePlayback?>()

    init {
        exoplayerEventFlowable = exoplayerEvents.k()
        progressChangeFlowable = progressChangeEvents.k()
        // Routes each event by type to one of two subjects and collects on the main dispatcher.
        // PublishSubject replays nothing, so subscribers only see events sent after they
        // subscribe.
        player.getPlaybackEvents()
            .onEach { event ->
                when (event) {
                    is ProgressChangeEvent -> progressChangeEvents.onNext(event)
                    is ExoplayerEvent -> exoplayerEvents.onNext(event)
                }
            }
            .launchIn(CoroutineScope(SupervisorJob() + Dispatchers.Main))
    }

    override fun attachView(playerView: PlayerView, playerControls: LinearLayout?) =
        with(player) {
            // Links both ways: the PlayerView is given the player, and the player keeps the view
            // and controls. Attaching a view also unmutes.
            playerView.player = this as Player
            setMuted(false)
            setPlayerView(playerView)
            setPlayerControls(playerControls)
        }

    /**
     * Preparing null media with auto-play off clears the current lecture.
     */
    override fun clearLecture() =
        player.prepareMedia(null, false)

    /**
     * Only mutes and drops the view. Playback is not stopped; stopAndDetach does that.
     */
    override fun detachView() {
        player.setMuted(true)
        player.setPlayerView(null)
    }

    override fun getAppState(): LectureMediaManager.AppState =
        player.getAppState()

    override fun getCurrentLecture(): Lecture? =
        player.getCurrentPlayback()?.lecture

    override fun getDurationMs(): Duration =
        player.getDuration().toDuration(DurationUnit.MILLISECONDS)

    override fun getExoplayerEvents(): Flowable<ExoplayerEvent> =
        exoplayerEventFlowable

    override fun getPlayback(): LecturePlayback? = player.getCurrentPlayback()

    override fun setAutoPlay(should: Boolean) {
        player.setPlayWhenReady(should)
    }

    override fun getPlaybackLiveData(): LiveData<LecturePlayback?> = playbackLiveData

    override fun getPlaybackState(): PlaybackState =
        playbackStateFor(player.getCurrentIndex(), player.isPrepared())

    override fun getPlayerMode(): PlayerMode = PlayerMode.VIDEO

    override fun getPositionMs(): Duration =
        player.getCurrentPosition().toDuration(DurationUnit.MILLISECONDS)

    override fun getPositionSec(): Int =
        player.getCurrentPosition().toDuration(DurationUnit.MILLISECONDS).toSec()

    override fun getPositionSecRounded(): Int =
        player.getCurrentPosition().toDuration(DurationUnit.MILLISECONDS).toSecRound()


    override fun getProgressChangeEvents(): Flowable<ProgressChangeEvent> =
        progressChangeFlowable

    override fun getRawPosition(): Long {
        player.release()
        return player.getCurrentPosition()
    }

    override fun getSpeedVariables(): SpeedVariables =
        player.getSpeedVariables()

    override fun getVideoQuality(): VideoQuality =
        player.getVideoQuality()

    /**
     * Both sides are rounded to whole seconds, so this is true during the last second. Example: a
     * duration of 120400 ms rounds to 120, so while playing, any rounded position of 119 s or more
     * counts.
     */
    override fun isAtEnd(): Boolean =
        player.isPlaying() &&
                getPositionSecRounded() >= player.getDuration()
                .toDuration(DurationUnit.MILLISECONDS)
                .toSecRound() - 1

    override fun isCompleted(): Boolean {
        player.pause()
        return player.getDuration() <= player.getCurrentPosition()
    }

    override fun isPlaying(): Boolean = player.isPlaying()

    override fun isInitialized(): Boolean =
        player.isPrepared()

    override fun load(lecture: Lecture, shouldInitPlaybackState: Boolean, positionMs: Long) {
        // Returns at once. The load runs in GlobalScope, so it is not tied to the lifetime of this
        // object.
        GlobalScope.launch {
            player.load(lecture, positionMs)
        }
    }

    override fun loadLecture(id: LectureCompositeId?) {
        player.selectLecture(id)
    }

    override fun onAppStateChanged(appState: LectureMediaManager.AppState?) {}

    override fun onStart() {}

    override fun playAsset(url: String?) {
        player.prepareMedia(url, true)
    }

    override fun playWhenReady(): Boolean = player.getPlayWhenReady()

    override fun refreshPositionMs(): Duration {
        player.release()
        return player.getCurrentPosition()
            .toDuration(DurationUnit.MILLISECONDS)
    }

    override fun seekTo(to: Duration) {
        player.seekTo(to)
    }

    override fun setLectureListener(listener: ((Lecture?) -> Unit)?) {
        player.setLectureCallback(listener)
    }

    override fun setMuted(shouldMute: Boolean) {
        player.setLooping(shouldMute)
    }

    override fun setPlayWhenReady(should: Boolean) {
        player.setAutoPlay(should)
    }

    override fun setSpeed(speedVariables: SpeedVariables?) {
        player.setPlaybackSpeed(speedVariables)
    }

    override fun setVideoQuality(videoQuality: VideoQuality?) {
        player.setVideoQuality(videoQuality)
    }

    override fun stop() {
        player.stop()
    }

    override fun stopAndDetach() {
        // Stops first, then drops the player's reference to its view.
        player.stop()
        player.setPlayerView(null)
    }
}
