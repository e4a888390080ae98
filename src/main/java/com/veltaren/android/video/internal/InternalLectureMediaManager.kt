/*
 * Drives one local media player for course lectures. loadLecture or transferIn builds a
 * LecturePlayback off the main thread inside a per-lecture coroutine scope, hands it to the
 * player, seeks to a chosen start and may start playing. Player callbacks for state changes,
 * errors and completion become ExoplayerEvents posted on the UI scheduler, and they also trigger
 * progress saves. Two progress streams run alongside: one marks a lecture complete near its end,
 * the other saves progress at intervals. The player mode (VIDEO, AUDIO or NONE), the app state and
 * the picture-in-picture flag together decide in updatePlayerMode whether the player keeps
 * running, pauses or stops; stop() tears down the scope, subscriptions and loaded media, and most
 * loads begin with it.
 */
package com.veltaren.android.video.internal

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.ui.PlayerView
import com.veltaren.android.core.extensions.toIntSeconds
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.core.util.loge
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.isDownloaded
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.video.internal.player.UdemyExoplayer
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackDownloadType
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videoshared.analytics.MuxAnalytics
import com.veltaren.android.videoshared.analytics.VideoAnalytics
import com.veltaren.android.videoshared.event.CourseTakingVideoLectureStartEvent
import com.veltaren.android.videoshared.event.ExoplayerEvent
import com.veltaren.android.videoshared.extensions.getVideoQuality
import com.veltaren.android.videoshared.player.MediaErrorProcessor
import com.veltaren.android.videoshared.player.PlayerMode
import com.veltaren.android.videoshared.player.ProgressChangeEvent
import com.veltaren.android.videoshared.player.SpeedVariables
import com.veltaren.android.videoshared.subtitles.Subtitles
import com.veltaren.eventtracking.EventTracker
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import java.io.IOException
import javax.inject.Inject

/**
 * Registers itself as the player's listener in init, so every player callback below arrives here;
 * at most one playback is held at a time, reached through playbackScope.
 */
class InternalLectureMediaManager @Inject constructor(
    private val player: UdemyExoplayer,
    private val videoStartedCallback: LectureMediaManager.ExoplayerServiceCallback,
    private val progressListener: LectureMediaManager.ProgressListener,
    private val lectureModel: LectureModel,
    private val subtitles: Subtitles,
    private val errorProcessor: MediaErrorProcessor,
    private val muxAnalytics: MuxAnalytics,
    private val preferences: SecurePreferences,
    private val lecturePlaybackCreator: PlaybackCreator,
    videoAnalytics: VideoAnalytics
) : LectureMediaManager, UdemyExoplayer.Listener {
    companion object {
        /**
         * Step used by both rewind and skipForward; seekTo clamps the result to the playback's
         * length.
         */
        private val seekInterval = 15.seconds
        /**
         * Compared with duration minus position of each progress event in init; both ends are
         * inclusive, so a remainder of 0 or 15 counts.
         */
        private val closeToEndRange: IntRange = 0..15

        // True when the saved start position lies within the last 15 seconds of the asset
        private suspend fun lectureCloseToEnd(manager: InternalLectureMediaManager, lecture: Lecture): Boolean {
            // Example: a 600-second asset and a saved start of 590 s gives 590 > 585, so
            // loadLecture restarts that lecture from zero.
            return lecture.startPosition.toIntSeconds() > (lecture.getAsset()?.length?.minus(15) ?: 0)
        }

        private fun attachMuxAnalytics(manager: InternalLectureMediaManager, playback: LecturePlayback) {
            // Passes the inner player with the current mode, app state and subtitle language;
            // called after each playback is built and before it is loaded into the player.
            manager.muxAnalytics.trackView(manager.player.player, playback, manager.player.mode, manager.appState, manager.subtitles.language)
        }
    }

    /**
     * Ties a coroutine scope to one lecture, so cancelling it abandons that lecture's pending
     * playback build and subtitle work; playback stays null until the build finishes.
     */
    private inner class PlaybackScope(scope: CoroutineScope, val lecture: Lecture) : CoroutineScope by scope {
        var playback: LecturePlayback? = null
    }

    /**
     * Null when nothing is loaded; getPlayback, and through it most methods here, reads from this
     * field.
     */
    private var playbackScope: PlaybackScope? = null
    /**
     * Set by a user pause and cleared only by play(true); while it is set, non-user play calls
     * return early.
     */
    private var skipAutoPlay: Boolean = false
    private var autoPlayNext: Boolean = false
    /**
     * Periodic save subscription created in startPlayback, replaced on each start and disposed by
     * stop and onCompleted.
     */
    private var progressSubscription: Disposable? = null

    private val scope = MainScope()
    private val playbackLiveData = MutableLiveData<LecturePlayback?>()
    private var playbackState: PlaybackState = PlaybackState.STOPPED
    /**
     * Hot stream without replay: subscribers see only events posted after they subscribe, unlike
     * lectureProcessor, which replays the latest lecture.
     */
    private val eventProcessor = PublishProcessor.create<ExoplayerEvent>()
    private val lectureProcessor = BehaviorProcessor.create<Lecture>()
    private var appState: LectureMediaManager.AppState = LectureMediaManager.AppState.FOREGROUND
    private var videoQuality: VideoQuality? = null
    private var speedVariables = SpeedVariables.SPEED1x
    private var pictureInPicture = false
    override var isSeeking: Boolean = false
        private set
    // This manager drives the one local player; no other player runs beside it.
    override val isOtherPlayingPlayer: Boolean = false

    init {
        player.listener = this

        // Matches every event whose remainder stays in closeToEndRange, so the completion callback
        // can run for several consecutive events; the isNotComplete check limits it to lectures
        // not yet complete.
        player.progressEvents.filter { event: ProgressChangeEvent ->
            val i: Int = event.duration - event.position
            // Example: duration 300 and position 290 give 10, which lies in 0..15, so a started,
            // incomplete lecture is reported complete.
            event.position > 0 && i in closeToEndRange && getLecture()?.isNotComplete() == true
        }.subscribeBy(
            onError = { loge(it) }
        ) { _: ProgressChangeEvent ->
            val lecture = getLecture() ?: return@subscribeBy
            scope.launch(Dispatchers.IO) {
                // Passes false here, whereas the STATE_ENDED branch reports the same lecture with
                // true.
                progressListener.onLectureCompleted(lecture, false)
            }
        }

        // Read once at construction; later changes come through setVideoQuality.
        videoQuality = preferences.getVideoQuality()
    }

    override fun isPlaying(): Boolean = player.isPlaying

    override fun getPlayback(): LecturePlayback? = playbackScope?.playback

    override fun selectSubtitles(locale: String?) {
        // A null locale is ignored here; clearSubtitles is the path that turns subtitles off.
        if (locale != null) {
            subtitles.language = locale
            updateSubtitles(locale, true)
        }
    }

    override fun transferIn(id: LectureCompositeId?) {
        if (id == null) return

        // The lookup runs on IO; the switch back to Main is needed because mode changes touch the
        // player and loadLecture calls LiveData.setValue, which must run on the main thread.
        scope.launch(Dispatchers.IO) {
            lectureModel.loadByCompositeId(id)?.let { lecture ->
                withContext(Dispatchers.Main) {
                    // In the background the mode becomes AUDIO before loading, which also runs
                    // updatePlayerMode when the mode actually changes.
                    if (appState == LectureMediaManager.AppState.BACKGROUND) {
                        setAudioMode()
                    }
                    // startPlaying is false, so the transferred lecture is loaded and positioned
                    // but not started.
                    loadLecture(lecture, false)
                }
            }
        }
    }

    override fun attachPlayerView(view: PlayerView, subtitleContainer: LinearLayout?) {
        // The previous mode is kept so updatePlayerMode runs only when attaching really changes
        // it, for example from AUDIO or NONE to VIDEO.
        val previous = player.mode
        view.player = player.player
        player.subtitleContainer = subtitleContainer
        player.mode = PlayerMode.VIDEO
        player.viewHolder.set(view)

        if (previous != player.mode) updatePlayerMode()
    }

    override fun getCurrentPosition(): Duration = player.positionMs

    override fun onPlaybackError(e: ExoPlaybackException) {
        // A pause with byUser false leaves skipAutoPlay as it was, so the reload below can still
        // start playback.
        pause(false)

        val err = errorProcessor.handleMediaError(getPlayback(), e)
        // Fatal errors only post an event for the UI; non-fatal ones rebuild the playback with
        // forceReload true through reload.
        if (err.fatalError) {
            // Unrecoverable failure
            if (err.drmLicenseError) {
                val playback = getPlayback()
                // The flag is true for any playback whose download type is not DASH, and also when
                // no playback is loaded.
                postEvent(ExoplayerEvent.ExoplayerLicenseErrorEvent(playback?.downloadType != PlaybackDownloadType.DASH))
            } else {
                postEvent(ExoplayerEvent.ExoplayerPlaybackErrorEvent())
            }
        } else {
            playbackScope?.let { reload(it, true) }
        }
    }

    override fun rewind(): Duration {
        val l = getCurrentPosition()
        // The difference may fall below zero; seekTo clamps it. Example: at 10 s, rewinding 15 s
        // lands on 0.
        seekTo(l - seekInterval)
        // Read again so the caller gets the clamped position, or the unchanged one when no
        // playback is loaded.
        return getCurrentPosition()
    }

    override fun onPlaybackStateChanged(state: Int, playWhenReady: Boolean) {
        // Any state report after a seek means the player has taken the new position.
        isSeeking = false
        // While no playback is loaded, reports are dropped, so playbackState keeps its last value.
        getPlayback()?.let { playback ->
            when (state) {
                Player.STATE_IDLE -> {
                    playbackState = PlaybackState.STOPPED
                    // IDLE posts a null playback, unlike the other states.
                    postEvent(ExoplayerEvent.LecturePlaybackStateEvent(playbackState, null))
                }

                Player.STATE_BUFFERING -> {
                    playbackState = PlaybackState.BUFFERING
                    postEvent(ExoplayerEvent.LecturePlaybackStateEvent(playbackState, playback))
                }

                Player.STATE_READY -> {
                    // READY maps to PLAYING or PAUSED by playWhenReady alone.
                    if (playWhenReady) {
                        playbackState = PlaybackState.PLAYING
                        postEvent(ExoplayerEvent.LecturePlaybackStateEvent(playbackState, playback))
                    } else {
                        playbackState = PlaybackState.PAUSED
                        postEvent(ExoplayerEvent.LecturePlaybackStateEvent(playbackState, playback))
                    }
                }

                Player.STATE_ENDED -> {
                    playbackState = PlaybackState.COMPLETED
                    postEvent(ExoplayerEvent.LecturePlaybackStateEvent(playbackState, playback))

                    scope.launch(Dispatchers.IO) { progressListener.onLectureCompleted(playback.lecture, true) }
                }

                else -> Timber.e(UnspecifiedException(), "Unknown player state: [$state]!")
            }
        }
    }

    override fun setPlaybackSpeed(speed: SpeedVariables) {
        speedVariables = speed
        // Stored on the wrapper and also applied directly to the inner player.
        player.playbackParameters = PlaybackParameters(speed.speed)
        player.player.setPlaybackParameters(player.playbackParameters)
    }

    override fun getPlaybackState(): PlaybackState = playbackState

    override fun rewindInMillis(): Long = rewind().inWholeMilliseconds

    override fun onLoadError(exception: IOException) {
        errorProcessor.handleLoadError(getPlayback(), exception)
    }

    override fun stopVideoMode() {
        val previous = player.mode
        // With the container and view holder cleared, updateSubtitles returns early until a view
        // is attached again.
        player.mode = PlayerMode.NONE
        player.subtitleContainer = null
        player.viewHolder.set(null)
        if (previous != player.mode) updatePlayerMode()
    }

    override fun getVideoQuality(): VideoQuality? = videoQuality

    override fun seekTo(position: Duration) {
        getPlayback()?.let { playback ->
            val duration = player.durationMs.takeIf { it > Duration.ZERO } ?: playback.asset.length.seconds
            // Example: a 600-second asset and a request of 610 s seek to 600 s; a negative request
            // seeks to 0.
            val pos = position.coerceIn(Duration.ZERO, duration)

            // Set before the seek and cleared by the next onPlaybackStateChanged.
            isSeeking = true
            player.player.seekTo(pos.inWholeMilliseconds.takeIf { it >= 0 } ?: 0L)
            // Reporting at once pushes the new position to progress subscribers without waiting
            // for the next tick; saveProgress then stores it.
            player.reportProgress()

            saveProgress()
        } ?: Timber.i("Unable to seek: no playback loaded!")
    }

    /**
     * Example: with a 300-second duration, any position from 299 s on counts as the end; false
     * while no media is loaded.
     */
    override fun isAtEnd(): Boolean = player.hasMediaLoaded() && getCurrentSeconds() >= player.durationMs.toIntSeconds() - 1

    override fun getAppState(): LectureMediaManager.AppState = appState

    private fun postEvent(event: ExoplayerEvent) {
        // Events reach subscribers on the UI scheduler whichever thread posts them, such as the IO
        // thread used by the periodic save.
        RxSchedulers.ui().scheduleDirect {
            eventProcessor.onNext(event)
        }
    }

    override fun skipForward(): Boolean {
        seekTo(getCurrentPosition() + seekInterval)
        // True once the position after the seek has reached the duration.
        return player.durationMs <= getCurrentPosition()
    }

    override fun isReady(): Boolean = player.isReady()

    override fun getSpeedVariables(): SpeedVariables = speedVariables

    private fun saveProgress() {
        // Nothing is saved without loaded media, which is why stop and updatePlayerMode save
        // before stopping the player.
        if (!player.hasMediaLoaded()) return // No progress to save

        getPlayback()?.lecture?.let { lecture ->
            val pos = player.positionMs
            val duration = player.durationMs
            val audioMode = player.mode == PlayerMode.AUDIO
            val speed = speedVariables.speed
            scope.launch(Dispatchers.IO) {
                progressListener.onProgressUpdated(lecture, pos.inWholeMilliseconds, duration.inWholeMilliseconds, audioMode, speed)
            }
        }
    }

    override fun getBufferedPosition(): Int = player.player.bufferedPosition.toInt()

    override fun pause(byUser: Boolean) {
        // Sticky: a user pause keeps skipAutoPlay set, and a non-user pause never clears it.
        skipAutoPlay = skipAutoPlay || byUser
        player.pause()

        // Posted only for non-user pauses of non-preview playbacks; when no playback is loaded,
        // isPreview falls back to false, so the event is posted too.
        if (!byUser && !(getPlayback()?.isPreview ?: false)) postEvent(ExoplayerEvent.ExoplayerForceNotificationEvent(false))
    }

    private fun startPlayback(startPosition: Duration, startPlaying: Boolean) {
        // Set seek position
        if (startPosition != LectureMediaManager.UNKNOWN_POSITION) seekTo(startPosition)

        // Only play(true) clears skipAutoPlay, so a load that asks to start plays even after an
        // earlier user pause.
        if (startPlaying) play(true)
        // emitEvents is false, so no download event is posted here; rendering happens only when a
        // container is attached.
        updateSubtitles(subtitles.language, false)

        // Start the listener to keep saving progress every 15 seconds
        progressSubscription?.dispose()

        // Runs saveProgress on the IO scheduler; the position > 0 check skips the very start, and
        // saveProgress launches its own IO coroutine as well.
        progressSubscription = player.progressEvents
            .filter { it.position > 0 && it.position % 15 == 0 }
            .observeOn(RxSchedulers.io())
            .subscribe {
                saveProgress()
            }
    }

    override fun getEvents(): Flowable<ExoplayerEvent> = eventProcessor

    override fun getCurrentLectureState(): Flowable<Lecture> = lectureProcessor

    /**
     * Order matters: the background step may switch the mode to NONE first, and the second step
     * then acts on the resulting mode.
     */
    fun updatePlayerMode() {
        // In the background, previews and users with background audio turned off (default on) drop
        // to NONE. That mode then stops the player below.
        // In picture-in-picture the window still shows the video, so the background drops nothing.
        if (appState == LectureMediaManager.AppState.BACKGROUND && !pictureInPicture) {
            if (getPlayback()?.isPreview == true) {
                stopVideoMode()
            } else if (!preferences.getBoolean("background_audio_mode", true)) {
                stopVideoMode()
            }
        }

        if (player.mode == PlayerMode.NONE) {
            // Kill player if it's actually in the background
            if (appState == LectureMediaManager.AppState.BACKGROUND) {
                // Saved before stopping, because saveProgress needs loaded media.
                saveProgress()
                // Stop player
                player.player.stop()
                // Only the player is cleared; playbackScope and its playback stay, so a later
                // play() reloads if the player then reports no loaded media.
                player.currentPlayback = null
                player.progressSubscription?.dispose()
                player.progressSubscription = null
            } else {
                // In the foreground, NONE only pauses and keeps the media loaded.
                player.pause()
            }
        } else {
            // Any state other than FOREGROUND saves here, since the mode stays playable in the
            // background.
            if (appState != LectureMediaManager.AppState.FOREGROUND) saveProgress() // Save progress since we're going audio only

            // Foreground VIDEO enables the audio track; background or AUDIO mode disables it.
            if (appState == LectureMediaManager.AppState.FOREGROUND && player.mode == PlayerMode.VIDEO) {
                player.setAudioTrackEnabled(true)
            } else if (appState == LectureMediaManager.AppState.BACKGROUND || player.mode == PlayerMode.AUDIO) {
                player.setAudioTrackEnabled(false)
            } else {
                Timber.i("Invalid video state combination detected: " + appState + ", " + player.mode)
            }

            getPlayback()?.let {
                // Previews never post a mode change.
                if (!it.isPreview) postEvent(ExoplayerEvent.ExoplayerModeChangeEvent(player.mode, it.lecture))
            }
        }
    }

    override fun setAudioMode() {
        val previous = player.mode
        player.mode = PlayerMode.AUDIO
        player.subtitleContainer = null
        player.viewHolder.set(null)
        if (previous != player.mode) updatePlayerMode()
    }

    fun updateSubtitles(subtitleLocale: String?, emitEvents: Boolean) {
        val playback = getPlayback()
        // Without a container, as in audio mode or with no view attached, nothing is rendered or
        // released.
        val v = player.subtitleContainer ?: return

        if (playback != null && subtitleLocale != null) {
            // Launched on the playback scope, so stop() cancels pending rendering; nothing runs
            // when no scope exists.
            playbackScope?.launch {
                val lecture = playback.lecture
                // The availability check runs only when emitEvents is set; any answer other than
                // true posts the download event, and rendering is attempted anyway.
                if (emitEvents && subtitles.checkAvailability(lecture, subtitleLocale) != true) {
                    postEvent(ExoplayerEvent.ExoplayerSubtitleDownloadEvent())
                }

                subtitles.renderSubtitles(lecture, v, subtitleLocale)
            }
        } else {
            // With no playback or no locale, the container is hidden and subtitles are released.
            v.visibility = View.GONE
            subtitles.release()
        }
    }

    override fun setAppState(state: LectureMediaManager.AppState) {
        // Repeated reports of the same state are ignored, so updatePlayerMode runs once per
        // change.
        if (appState != state) {
            appState = state
            updatePlayerMode()
        }
    }

    override fun getPlayerMode(): PlayerMode = player.mode

    override fun runOnLecture(function: (Lecture) -> Unit) {
        getPlayback()?.let { playback ->
            saveProgress()

            // For previews only the save happens: the function is not called and playback goes on.
            if (!playback.isPreview) {
                // The function sees the lecture before stop clears the playback.
                function(playback.lecture)
                stop()
            }
        }
    }

    /**
     * Same steps as loadLecture's coroutine, but it keeps the current scope and always plays from
     * the lecture's saved start position.
     */
    private fun reload(scope: PlaybackScope, forceReload: Boolean) {
        scope.launch {
            val playback = withContext(Dispatchers.IO) {
                lecturePlaybackCreator.createLecturePlayback(scope.lecture, videoQuality, forceReload)
            }

            // Returns if the scope was cancelled by stop or a newer load while the playback was
            // being built.
            if (!isActive) return@launch

            scope.playback = playback
            playbackLiveData.postValue(playback)

            // A null result leaves the scope without a playback, and the LiveData has already
            // received that null.
            if (playback == null) return@launch
            // The started callback fires only for lectures that are not downloaded.
            if (!playback.lecture.isDownloaded()) videoStartedCallback.onPlaybackStarted(playback)
            attachMuxAnalytics(this@InternalLectureMediaManager, playback)
            player.loadPlayback(playback)
            startPlayback(playback.lecture.startPosition, true)
        }
    }

    override fun loadLecture(lecture: Lecture, startPlaying: Boolean, startPosition: Duration) {
        // If the same lecture is already loaded, just play it instead of reloading it
        val existingId = getPlayback()
        // Same lecture with the same preferred quality reuses the loaded playback; a quality
        // change forces a full rebuild.
        if (existingId?.lecture == lecture && existingId.preferredVideoQuality == videoQuality) {
            // No need to do anything else. Just start it playing if autoPlay set
            startPlayback(startPosition, startPlaying)
            return
        }

        // Different lecture - kill the old one
        stop()

        // A fresh scope for each load: stop has just cancelled the old one, so a late result from
        // the previous build is dropped by the isActive check.
        val scope = PlaybackScope(CoroutineScope(SupervisorJob() + Dispatchers.Main), lecture)
        if (scope != playbackScope) playbackLiveData.setValue(null)
        playbackScope = scope
        // The lecture is published before its playback exists, so state subscribers learn of it at
        // once.
        lectureProcessor.onNext(lecture)
        scope.launch {
            val playback = withContext(Dispatchers.IO) {
                lecturePlaybackCreator.createLecturePlayback(scope.lecture, videoQuality, false)
            }

            if (!isActive) return@launch

            scope.playback = playback
            playbackLiveData.postValue(playback)

            if (playback == null) return@launch
            if (!playback.lecture.isDownloaded()) videoStartedCallback.onPlaybackStarted(playback)
            attachMuxAnalytics(this@InternalLectureMediaManager, playback)
            player.loadPlayback(playback)
            // Chosen in order: an explicit position, zero for previews, zero when the saved
            // position is near the end, otherwise the saved position.
            val startPos = when {
                startPosition != LectureMediaManager.UNKNOWN_POSITION -> startPosition // Go with forced start pos first
                playback.isPreview -> Duration.ZERO // See if we should start from the beginning for previews
                lectureCloseToEnd(this@InternalLectureMediaManager, playback.lecture) -> Duration.ZERO
                else -> playback.lecture.startPosition
            }
            startPlayback(startPos, startPlaying)
        }
    }

    override fun getLecture(): Lecture? = getPlayback()?.lecture

    override fun getProgressEvents(): Flowable<ProgressChangeEvent> = player.progressEvents

    override fun seekToStart() {
        // Unlike seekTo, this needs no loaded playback and leaves isSeeking unset; the player is
        // paused afterwards.
        this.player.player.seekTo(0L)
        this.player.reportProgress()
        this.player.pause()

        saveProgress()
    }

    override fun stop() {
        // Saved first, while the media and the playback are still in place.
        saveProgress()
        progressSubscription?.dispose()
        progressSubscription = null
        playbackScope?.cancel()
        // The LiveData is cleared only when something was loaded.
        if (null != playbackScope) playbackLiveData.setValue(null)
        playbackScope = null
        player.player.stop()
        // Clears the wrapper's own playback and progress subscription, which are separate from
        // this class's subscription.
        player.currentPlayback = null
        player.progressSubscription?.dispose()
        player.progressSubscription = null
    }

    override fun clearSubtitles() {
        subtitles.language = null
        // The language is cleared first so later startPlayback calls do not bring subtitles back.
        updateSubtitles(null, false)
    }

    override fun setAutoPlayNext(enabled: Boolean) {
        this.autoPlayNext = enabled
    }

    override fun play(byUser: Boolean) {
        var played = false
        // Playing in NONE is only logged; the call continues.
        if (player.mode == PlayerMode.NONE) Timber.e(
                IllegalStateException("Attempting to play when mode is NONE - set the appropriate mode first!")
        )

        if (byUser) skipAutoPlay = false
        if (skipAutoPlay) return // Only play if autoplay is enabled

        // Tracked only while the player reports no positive duration in whole seconds. Example:
        // resolution 720 gives "720p"; with no playback it gives "0p" and "Streaming".
        if (player.durationMs.toIntSeconds() <= 0) {
            val quality = getPlayback()?.quality?.resolution ?: 0
            val deliveryType = if (getPlayback()?.downloadType != null) "Download" else "Streaming"
            val qualityStr = String.format("%sp", quality.toString())
            EventTracker.track(CourseTakingVideoLectureStartEvent(qualityStr, deliveryType, null))
        }

        getPlayback()?.let { playback ->
            if (!player.hasMediaLoaded()) {
                // Nothing is loaded in the player, so load the playback again
                playbackScope?.let { reload(it, false) }
            } else {
                player.play()
            }

            // Counts as played even when a reload was started instead of play().
            played = true
        }

        if (!played) Timber.i("Unable to play: no playback loaded!")
    }

    override fun getPlaybackLiveData(): LiveData<LecturePlayback?> = playbackLiveData

    override fun getDuration(): Duration = player.durationMs

    override fun getCurrentSeconds(): Int = player.positionMs.toIntSeconds()

    override fun setVideoQuality(q: VideoQuality?) {
        // UNSUPPORTED is written to preferences as null.
        val quality = q?.takeIf { it != VideoQuality.UNSUPPORTED } // Don't save an invalid value

        preferences.putString("VideoQuality", quality?.resolution?.toString())
        // Only later builds use this value; the loaded playback is not rebuilt here, but
        // loadLecture rebuilds the same lecture when its preferred quality differs.
        videoQuality = q
    }

    override fun getAutoPlayNext(): Boolean = autoPlayNext

    override fun onCompleted() {
        // The lecture has ended: keep its last position and stop the periodic saving.
        saveProgress()
        progressSubscription?.dispose()
        progressSubscription = null
    }

    override fun release() {
        // Stops first so progress is saved while the media is still loaded, then sets the mode to
        // NONE.
        stop()
        stopVideoMode()
    }

    override fun stopOtherPlayer(byUser: Boolean) {
        // The only player here is this one (see isOtherPlayingPlayer): nothing else to stop.
    }

    override fun resetPlayer(lecture: Lecture?) {
        // stop clears the playback, so loadLecture always rebuilds rather than reusing it, even
        // for the same lecture.
        stop()
        lecture?.let { loadLecture(it, false) }
    }

    override fun restartPlayback(forceAssetRefresh: Boolean) {
        // Does nothing without a scope; reload plays from the lecture's saved start position.
        playbackScope?.let { reload(it, forceAssetRefresh) }
    }

    override fun setPictureInPictureMode(enabled: Boolean) {
        // Same-value calls return early, so updatePlayerMode runs only on a change.
        if (pictureInPicture == enabled) return
        pictureInPicture = enabled
        updatePlayerMode()
    }

    override fun showOpeningNextLecture() = showOpeningLecture()

    override fun showOpeningPreviousLecture() = showOpeningLecture()

    private fun showOpeningLecture() {
        // Another lecture is about to load: the player shows it as pending meanwhile.
        player.pause()
        // PENDING is set directly; the player's next state report replaces it.
        playbackState = PlaybackState.PENDING
        postEvent(ExoplayerEvent.LecturePlaybackStateEvent(playbackState, getPlayback()))
    }

    override fun showPlayOverlay() {
        // Does nothing while no view is attached.
        player.viewHolder.get()?.showController()
    }
}
