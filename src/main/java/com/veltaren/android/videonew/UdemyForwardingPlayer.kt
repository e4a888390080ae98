/*
 * Wraps a Media3 player so lectures can be loaded, played and reported as a stream of enhanced
 * events. loadLecture turns a lecture into a Media through MediaFactory, stores it as currentMedia
 * and hands its item to the wrapped player. Analytics and player callbacks become events through
 * dispatchEvent. That method binds a snapshot from getAnalyticsState and emits on a shared flow.
 * The init block listens on the same flow to run the progress timers, finish ended lectures and
 * reload lectures. currentMedia, playerMode, appState and videoSize are shared state read by that
 * snapshot, and release() must be the last call because it cancels the scope and frees the player.
 */
package com.veltaren.android.videonew

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.session.SessionResult
import androidx.media3.ui.PlayerView
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.extensions.toSeconds
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.data.model.asset.toSize
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.videonew.analytics.AnalyticsPlaybackState
import com.veltaren.android.videonew.creator.Media
import com.veltaren.android.videonew.creator.MediaFactory
import com.veltaren.android.videonew.events.EventDispatcher
import com.veltaren.android.videonew.events.TimedEventDispatcher
import com.veltaren.android.videonew.events.type.EnhancedExoplayerEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerLicenseErrorEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerLoadCompleteEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerLoadErrorEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerLoadEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerMediaErrorEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerPlayEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerPlaybackErrorEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerReloadEvent
import com.veltaren.android.videonew.events.type.EnhancedExoplayerSubtitleDownloadEvent
import com.veltaren.android.videonew.events.type.EnhancedIsPlayingChangeEvent
import com.veltaren.android.videonew.events.type.EnhancedLecturePlaybackStateEvent
import com.veltaren.android.videonew.events.type.EnhancedPlayerViewUpdatedEvent
import com.veltaren.android.videonew.events.type.EnhancedProgressChangeEvent
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.LectureMediaManager.AppState
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videoshared.extensions.getVideoQuality
import com.veltaren.android.videoshared.player.PlayerMode
import com.veltaren.android.videoshared.player.SpeedVariables
import com.veltaren.android.videoshared.subtitles.Subtitles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.guava.future
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Acts as the player, event source, analytics listener and process lifecycle observer at once. It
 * registers itself with the process lifecycle on construction and stays registered until
 * release().
 */
class UdemyForwardingPlayer(
    protected val context: Context,
    player: Player,
    protected val preferences: SecurePreferences,
    protected val mediaFactory: MediaFactory,
    protected val progressListener: LectureMediaManager.ProgressListener,
    protected val lectureModel: LectureModel,
    protected val subtitles: Subtitles,
    protected val seekToLectureHandler: SeekToLectureHandler,
    networkStatus: NetworkStatus
) : ForwardingPlayer(player), UdemyPlayer, EventDispatcher, AnalyticsListener, Player.Listener, DefaultLifecycleObserver {

    /**
     * Calls through this field go straight to the wrapped player, so internal calls such as
     * player.stop() or player.seekTo() do not re-enter this class's own overrides.
     */
    protected val player: Player = player

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the event collector or other
     * dispatches. Everything runs on Main unless switched, and release() cancels the whole scope.
     */
    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Null until the first successful loadLecture. Most reporting methods quietly do nothing while
     * it is null.
     */
    protected var currentMedia: Media? = null
    /**
     * Last size reported by onVideoSizeChanged. While it is still UNKNOWN, its height of 0 shows
     * up in the analytics state as "0p".
     */
    private var videoSize: VideoSize = VideoSize.UNKNOWN

    /**
     * No replay and no buffer, so an event emitted while nothing collects is dropped, and emit
     * suspends until the collector has taken it.
     */
    private val eventFlow = MutableSharedFlow<EnhancedExoplayerEvent>()
    protected val events = eventFlow.asSharedFlow()

    /**
     * The analytics snapshot is bound when the launched coroutine runs, not at call time. A caller
     * on the main thread can therefore change state right after dispatching and the event still
     * sees the new state. The snapshot is null when no media is loaded.
     */
    override fun dispatchEvent(event: EnhancedExoplayerEvent) {
        scope.launch(Dispatchers.Main) {
            event.bind(getAnalyticsState())
            eventFlow.emit(event)
        }
    }

    private var subtitleContainer: ViewGroup? = null

    /**
     * With no container set, nothing happens. With media and a locale, an availability result
     * other than true counts as missing and raises the download event when emitEvents is set. A
     * null locale or no media hides the container and frees the renderer.
     */
    private suspend fun updateSubtitles(subtitleLocale: String?, emitEvents: Boolean) {
        withContext(Dispatchers.Main) {
            val container = subtitleContainer ?: return@withContext
            val media = currentMedia
            if (media != null && subtitleLocale != null) {
                val lecture = media.lecture ?: return@withContext
                if (emitEvents && subtitles.checkAvailability(lecture, subtitleLocale) != true) {
                    dispatchEvent(EnhancedExoplayerSubtitleDownloadEvent())
                }
                subtitles.renderSubtitles(lecture, container, subtitleLocale)
            } else {
                container.visibility = View.GONE
                subtitles.release()
            }
        }
    }

    /**
     * Without media it does nothing. A progress event is queued with positions in seconds, falling
     * back to 0. Streamed lectures are handed to the cast callback and local playback stops;
     * offline media keeps playing locally.
     */
    override fun onChromecastStarted(function: (Lecture) -> Unit) {
        val media = currentMedia ?: return
        scope.launch(Dispatchers.Main) {
            val currentPosition = getAnalyticsState()?.currentPositionMillis?.toSeconds() ?: 0
            val bufferedPosition = getAnalyticsState()?.bufferedPositionMillis?.toSeconds() ?: 0
            val duration = getAnalyticsState()?.media?.duration?.toSeconds() ?: 0
            dispatchEvent(EnhancedProgressChangeEvent(currentPosition, bufferedPosition, duration))
        }
        if ((!media.offline)) {
            function(media.lecture)
            stop()
        }
    }

    private var playerView: PlayerView? = null
    private var playerMode: PlayerMode = PlayerMode.NONE

    private var autoPlay: Boolean = false
    private var pendingPlay: Boolean = false

    /**
     * Ticks on the dispatcher's default timing, and each tick publishes current, buffered and
     * total seconds. The init collector starts and pauses it from playback state events.
     */
    private val playheadUpdateDispatcher = TimedEventDispatcher(dispatch = {
        scope.launch(Dispatchers.Main) {
            val currentPosition = getAnalyticsState()?.currentPositionMillis?.toSeconds() ?: 0
            val bufferedPosition = getAnalyticsState()?.bufferedPositionMillis?.toSeconds() ?: 0
            val duration = getAnalyticsState()?.media?.duration?.toSeconds() ?: 0
            dispatchEvent(EnhancedProgressChangeEvent(currentPosition, bufferedPosition, duration))
        }
    })
    /**
     * Fires every seekStep after a first delay of frameInterval. For example, with a 5-second
     * divisor below, ticks at 10 s and 15 s report while 12 s and 0 s do not.
     */
    private val progressDispatcher = TimedEventDispatcher(timeBetweenPingsMs = UdemyPlayer.seekStep.inWholeMilliseconds, timerDelayMs = UdemyPlayer.frameInterval.inWholeMilliseconds, dispatch = {
        scope.launch(Dispatchers.Main) {
            val currentSeconds = player.currentPosition.toSeconds()
            // Progress is only reported on whole multiples of the reporting interval
            if (currentSeconds > 0 && (currentSeconds % UdemyPlayer.controlsHideDelay.toLong(DurationUnit.SECONDS).toInt()) == 0) {
                sendProgress()
            }
        }
    })

    /**
     * The initializer bypasses this setter, so the stored preference does not constrain track
     * selection until the property is assigned. The value is saved under "VideoQuality", with null
     * or UNSUPPORTED saved as null. A quality sets both the minimum and maximum to its size, so
     * only that exact size is selected. Null restores default parameters. Each assignment builds
     * fresh parameters, replacing any other track constraints.
     */
    override var videoQuality: VideoQuality? = preferences.getVideoQuality()
        set(value) {
            preferences.putString("VideoQuality", value?.takeIf { it != VideoQuality.UNSUPPORTED }?.resolution?.toString())
            field = value
            if (value != null) {
                val videoSize = value.toSize()
                player.trackSelectionParameters = TrackSelectionParameters.Builder(context).setMaxVideoSize(videoSize.width, videoSize.height).setMinVideoSize(videoSize.width, videoSize.height).build()
            } else {
                player.trackSelectionParameters = TrackSelectionParameters.Builder(context).build()
            }
        }

    /**
     * The new speed reaches the player before the field changes. The initial SPEED1x is not pushed
     * to the player.
     */
    override var speedVariables: SpeedVariables = SpeedVariables.SPEED1x
        set(value) {
            player.setPlaybackSpeed(value.speed)
            field = value
        }

    override fun setPlaybackSpeed(speedVariables: SpeedVariables) {
        this.speedVariables = speedVariables
    }

    override fun getCurrentPlayback(): LecturePlayback? = currentMedia?.toLecturePlayback()

    /**
     * Any state other than idle counts, including buffering, ready and ended.
     */
    override val isPrepared: Boolean get() = (player.playbackState != Player.STATE_IDLE)

    override fun getCurrentPosition(): Long = player.currentPosition

    fun getCurrentPositionInt(): Int = this.currentPosition.toInt()

    /**
     * C.TIME_UNSET, reported while the duration is still unknown, is turned into 0 so callers
     * never see the sentinel.
     */
    override fun getDuration(): Long {
        val duration = player.duration
        return if (duration == C.TIME_UNSET) 0 else duration
    }

    /**
     * Changed only by the process lifecycle callbacks onPause and onResume at the end of the
     * class.
     */
    override var appState: AppState = AppState.FOREGROUND
        private set

    override val currentIndex: Int get() = player.currentMediaItemIndex

    override fun isPlaying(): Boolean = player.isPlaying

    override val isFullscreen: Boolean get() = autoPlay

    override val playbackEvents: SharedFlow<EnhancedExoplayerEvent> get() = events

    /**
     * The given layout doubles as the subtitle container. Passing null makes every later subtitle
     * update a no-op.
     */
    override fun setPlayerControls(controls: LinearLayout?) {
        subtitleContainer = controls
    }

    /**
     * A null id or a lecture not found in storage leaves the player untouched. When the app is in
     * the background, the player switches to audio mode before loading. The lecture is loaded
     * paused.
     */
    override fun onChromecastEnded(id: LectureCompositeId?) {
        if (id == null) return
        scope.launch(Dispatchers.IO) {
            val lecture = lectureModel.loadByCompositeId(id)
            if (lecture != null) {
                withContext(Dispatchers.Main) {
                    if (appState == AppState.BACKGROUND) {
                        setMuted(true)
                    }
                    loadLecture(lecture, startPlaying = false)
                }
            }
        }
    }

    override fun setLooping(looping: Boolean) {
        pendingPlay = looping
        player.pause()
    }

    /**
     * The language is kept on subtitles, so later loadLecture calls reapply it. Only enabling can
     * raise the download event.
     */
    override fun enableSubtitles(locale: String?, enable: Boolean) {
        scope.launch {
            if (enable) {
                subtitles.language = locale
                updateSubtitles(locale, true)
            } else {
                subtitles.language = null
                updateSubtitles(null, false)
            }
        }
    }

    fun setFullscreen(fullscreen: Boolean) {
        autoPlay = fullscreen
    }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        dispatchEvent(EnhancedIsPlayingChangeEvent(player.isPlaying))
    }

    /**
     * The license error event needs loaded media to fill its offline flag; without media the error
     * is only logged.
     */
    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        val playbackState = getAnalyticsState()
        if (playbackState != null) {
            dispatchEvent(EnhancedExoplayerLicenseErrorEvent(playbackState.isOffline, error))
        }
        Timber.e(error)
    }

    override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        dispatchEvent(EnhancedExoplayerLoadErrorEvent(error))
        Timber.e(error)
    }

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {
        dispatchEvent(EnhancedExoplayerPlaybackErrorEvent(videoCodecError))
        Timber.e(videoCodecError)
    }

    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        dispatchEvent(EnhancedExoplayerLoadCompleteEvent())
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        dispatchEvent(EnhancedExoplayerMediaErrorEvent(error))
        Timber.e(error)
    }

    /**
     * This Player.Listener overload reports only buffering. Other state changes come through the
     * analytics overload further down.
     */
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> dispatchEvent(EnhancedLecturePlaybackStateEvent(PlaybackState.BUFFERING, getCurrentPlayback()))
        }
    }

    /**
     * The collector reads the player state bound into each event, not the event's PlaybackState. A
     * PLAYING event from onIsPlayingChanged therefore starts both timers only while the player is
     * ready and actually playing. An ended state completes the lecture. A reload event reloads the
     * bound lecture and forces an asset refresh only while the device is connected.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        events.onEach {
            when (it) {
                is EnhancedLecturePlaybackStateEvent -> when (it.analyticsState?.playerState) {
                    Player.STATE_READY -> if (player.isPlaying) {
                        playheadUpdateDispatcher.startTimer()
                        progressDispatcher.startTimer()
                    } else {
                        playheadUpdateDispatcher.pauseTimer()
                        progressDispatcher.pauseTimer()
                    }
                    Player.STATE_ENDED -> handlePlaybackEnded()
                    else -> {
                        playheadUpdateDispatcher.pauseTimer()
                        progressDispatcher.pauseTimer()
                    }
                }
                is EnhancedExoplayerPlaybackErrorEvent -> Timber.e(it.error)
                is EnhancedExoplayerReloadEvent -> {
                    val reloadLecture = it.analyticsState?.media?.lecture
                    if (reloadLecture != null) {
                        loadLecture(reloadLecture, forceAssetRefresh = NetworkStatus.isConnected())
                    }
                }
            }
        }.launchIn(scope)
    }

    /**
     * A missing asset length compares against 0, so any positive start counts as close. For
     * example, with a 600-second asset and a 590-second start, the start is close whenever the
     * timeout exceeds 10 seconds.
     */
    private suspend fun lectureCloseToEnd(lecture: Lecture): Boolean {
        return lecture.startPositionSeconds > (lecture.getAsset()?.length?.minus(UdemyPlayer.sessionTimeout.toLong(DurationUnit.SECONDS)) ?: 0L)
    }

    /**
     * Only switches playerMode and leaves the player's volume untouched. The view update event
     * fires only when the mode actually changes.
     */
    override fun setMuted(muted: Boolean) {
        val newMode = if (muted) PlayerMode.AUDIO else PlayerMode.VIDEO
        if (playerMode != newMode) {
            playerMode = newMode
            dispatchEvent(EnhancedPlayerViewUpdatedEvent())
        }
    }

    /**
     * The navigation methods all return false or do nothing when there is no media or the course
     * flag is not true. Otherwise the handler decides.
     */
    override fun hasNext(): Boolean {
        if ((!hasSubscription())) return false
        return seekToLectureHandler.hasNext()
    }

    override fun hasPrevious(): Boolean {
        if ((!hasSubscription())) return false
        return seekToLectureHandler.hasPrevious()
    }

    fun seekToNextLecture() {
        if ((!hasSubscription())) return
        seekToLectureHandler.seekToLecture(false)
    }

    /**
     * Overrides the Player method, so a session's previous command moves between lectures rather
     * than within the current item.
     */
    override fun seekToPrevious() {
        if ((!hasSubscription())) return
        seekToLectureHandler.moveToPrevious()
    }

    /**
     * Media creation runs on IO and may throw. currentMedia is replaced before the Main block, so
     * the load event already sees the new lecture. AUTOPLAY picks the start position: offline
     * media starts at zero, a lecture close to its end starts at zero, and otherwise the lecture's
     * saved position is used. Any exception is logged and sent as a playback error event instead
     * of being thrown. If the exception comes after creation, currentMedia already holds the new
     * media.
     */
    override suspend fun loadLecture(lecture: Lecture, startPositionMs: Long, startPlaying: Boolean, forceAssetRefresh: Boolean) {
        var startPosition = startPositionMs.milliseconds
        try {
            val media = withContext(Dispatchers.IO) {
                mediaFactory.createMedia(lecture, forceRefreshCaptions = forceAssetRefresh)
            }
            currentMedia = media
            withContext(Dispatchers.Main) {
                if (startPositionMs == LectureMediaManager.AUTOPLAY) {
                    startPosition = if (media.offline) Duration.ZERO else if (lectureCloseToEnd(media.lecture)) Duration.ZERO else media.lecture.startPosition
                }
                updateSubtitles(subtitles.language, false)
                dispatchEvent(EnhancedExoplayerLoadEvent(this@UdemyForwardingPlayer, playerMode, appState, subtitles.language, playerView))
                player.setMediaItem(media.mediaItem)
                player.prepare()
                player.seekTo(startPosition.inWholeMilliseconds)
                player.playWhenReady = startPlaying
            }
        } catch (error: Exception) {
            Timber.e(error)
            dispatchEvent(EnhancedExoplayerPlaybackErrorEvent(error))
            return
        }
    }

    // Seeking between lectures is only available with a subscription
    override fun getAvailableCommands(): Player.Commands =
        Player.Commands.Builder().apply {
            // removeIf drops a command only when its flag is true. With no media loaded,
            // hasSubscription is false, so all four seek commands are removed.
            addAllCommands()
            removeIf(Player.COMMAND_SEEK_TO_NEXT, !hasSubscription())
            removeIf(Player.COMMAND_SEEK_TO_PREVIOUS, !hasSubscription())
            removeIf(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM, !hasSubscription())
            removeIf(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, !hasSubscription())
        }.build()

    /**
     * Leaves currentMedia unchanged, so analytics, subtitles and progress reports still refer to
     * the previous lecture, or to none.
     */
    override fun prepareMedia(mediaUrl: String, playWhenReady: Boolean) {
        player.setMediaItem(MediaItem.fromUri(mediaUrl))
        player.prepare()
        player.playWhenReady = playWhenReady
    }

    /**
     * A controller's load command: the lecture named by "lecture_unique_id", from
     * "starting_position_ms".
     */
    fun handleLoadLectureCommand(extras: Bundle): ListenableFuture<SessionResult> = scope.future {
        // A missing id, or an id with no stored lecture, gives RESULT_ERROR_BAD_VALUE. A missing
        // position falls back to AUTOPLAY. Because loadLecture reports its own failures as events,
        // success is returned once a lecture was found.
        val lecture = extras.getParcelable<LectureUniqueId>("lecture_unique_id")
            ?.let { withContext(Dispatchers.IO) { lectureModel.loadByUniqueId(it) } }
            ?: return@future SessionResult(SessionResult.RESULT_ERROR_BAD_VALUE)
        loadLecture(lecture, extras.getLong("starting_position_ms", LectureMediaManager.AUTOPLAY))
        SessionResult(SessionResult.RESULT_SUCCESS)
    }

    /** A controller's speed command: the speed in "playback_speed", when it is one of the offered speeds. */
    fun handleSetPlaybackSpeed(extras: Bundle): ListenableFuture<SessionResult> {
        // The speed is matched by exact float equality, and a missing key reads as 0f.
        val speed = SpeedVariables.entries.firstOrNull { it.speed == extras.getFloat("playback_speed") }
            ?: return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_BAD_VALUE))
        setPlaybackSpeed(speed)
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    /**
     * The event is queued before the field changes. Because binding is deferred, a call on the
     * main thread still sees the new view in the bound snapshot.
     */
    override fun setPlayerView(view: PlayerView?) {
        dispatchEvent(EnhancedPlayerViewUpdatedEvent())
        playerView = view
    }

    /**
     * Returns null without media. isOffline reflects the current network, while offline comes from
     * the media itself. For example, a height of 720 gives "720p".
     */
    fun getAnalyticsState(): AnalyticsPlaybackState? {
        val media = currentMedia ?: return null
        val currentPosition = currentPosition
        val bufferedPosition = player.bufferedPosition
        val isOffline = NetworkStatus.isDisconnected()
        val isDownloaded = media.downloadType != null
        val playbackSpeed = speedVariables
        val playerState = player.playbackState
        val videoSizePx = "${videoSize.height}p"
        val playWhenReady = player.playWhenReady
        val title = media.title
        val drmed = media.drmed
        val offline = media.offline
        val drmLicenseType = media.drmLicenseType
        val playerView = playerView
        return AnalyticsPlaybackState(currentPosition, bufferedPosition, isOffline, isDownloaded, playbackSpeed, playerState, videoSizePx, media, playWhenReady, title, drmed, offline, drmLicenseType, playerView)
    }

    /**
     * The raw state is combined with the current isPlaying flag through playbackStateFor before it
     * is dispatched.
     */
    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, playbackState: Int) {
        dispatchEvent(EnhancedLecturePlaybackStateEvent(playbackStateFor(playbackState, isPlaying), getCurrentPlayback()))
    }

    /**
     * The size is stored at once, but the Media copy is rebuilt later on Main. The copied
     * preferredQuality is then overwritten from the new height, for example
     * VideoQuality.valueOf(1080). A saved preference, when present, replaces the copied
     * selectedQuality.
     */
    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        this.videoSize = videoSize
        scope.launch {
            val media = currentMedia ?: return@launch
            this@UdemyForwardingPlayer.currentMedia = Media.Builder().apply {
                mediaItem = media.mediaItem
                setLecture(media.lecture)
                setCourse(media.course)
                setAsset(media.asset)
                media.title?.let {
                    title = it
                }
                path = media.path
                streamType = media.streamType
                media.downloadType?.let {
                    downloadType = it
                }
                media.drmLicenseType?.let {
                    drmLicenseType = it
                }
                media.preferredQuality?.let {
                    preferredQuality = it
                }
                media.selectedQuality?.let {
                    selectedQuality = it
                }
                preferredQuality = VideoQuality.valueOf(videoSize.height)
                preferences.getVideoQuality()?.let {
                    selectedQuality = it
                }
            }.build()
        }
    }

    /**
     * Sends two events per change: the plain flag, and, when media is loaded, a PLAYING or PAUSED
     * state event. The init collector reacts to the second event by starting or pausing the
     * timers.
     */
    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        dispatchEvent(EnhancedIsPlayingChangeEvent(isPlaying))
        val playbackState = getAnalyticsState() ?: return
        dispatchEvent(EnhancedLecturePlaybackStateEvent(if (isPlaying) PlaybackState.PLAYING else PlaybackState.PAUSED, playbackState.media.toLecturePlayback()))
    }

    /**
     * Completion is reported with the true flag before stop(), which also stops both timers and
     * resets the mode.
     */
    private suspend fun handlePlaybackEnded() {
        val media = currentMedia
        if (media != null) {
            progressListener.onLectureCompleted(media.lecture, true)
        }
        stop()
    }

    /**
     * The position, the duration (0 while unknown), the audio mode flag and the speed are all read
     * when the coroutine runs, not when the progress tick fires.
     */
    private fun sendProgress() {
        scope.launch(Dispatchers.Main) {
            val media = currentMedia ?: return@launch
            progressListener.onProgressUpdated(
                media.lecture,
                currentPosition,
                duration,
                playerMode == PlayerMode.AUDIO,
                speedVariables.speed
            )
        }
    }

    /**
     * False with no media, no course, or a null subscription flag.
     */
    protected fun hasSubscription(): Boolean {
        return (currentMedia?.course?.isUserSubscribed) ?: false
    }

    /**
     * For example, after setLooping(true) a call to setAutoPlay(false) does not play, while
     * setAutoPlay(true) clears the pending flag and plays. The play event is dispatched in every
     * case.
     */
    override fun setAutoPlay(play: Boolean) {
        if (play) pendingPlay = false
        if (!pendingPlay) player.play()
        dispatchEvent(EnhancedExoplayerPlayEvent())
    }

    override fun pause() {
        player.pause()
    }

    /**
     * Timers stop before the player so no tick reports a stopped position. The mode returns to
     * NONE with one view update event, and only if it was set.
     */
    override fun stop() {
        playheadUpdateDispatcher.stopTimer()
        progressDispatcher.stopTimer()

        player.stop()

        if (playerMode != PlayerMode.NONE) {
            dispatchEvent(EnhancedPlayerViewUpdatedEvent())
            playerMode = PlayerMode.NONE
        }
    }

    /**
     * Cancelling the scope drops queued dispatches and the event collector, so none of them runs
     * against the released player. The instance cannot be reused afterwards.
     */
    override fun release() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        scope.cancel()
        player.release()
    }

    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    /**
     * Called when the whole process leaves the foreground. Playback switches to audio mode, with a
     * view update only if it changed. The BACKGROUND state is later read by onChromecastEnded and
     * passed with load events.
     */
    override fun onPause(owner: LifecycleOwner) {
        if (playerMode != PlayerMode.AUDIO) {
            dispatchEvent(EnhancedPlayerViewUpdatedEvent())
            playerMode = PlayerMode.AUDIO
        }
        appState = AppState.BACKGROUND
    }

    /**
     * Only appState is restored. The mode stays AUDIO until setMuted(false) or stop() changes it.
     */
    override fun onResume(owner: LifecycleOwner) {
        appState = AppState.FOREGROUND
    }
}
