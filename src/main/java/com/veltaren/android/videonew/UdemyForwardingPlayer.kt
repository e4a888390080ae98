package com.veltaren.android.videonew

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.ui.PlayerView
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.extensions.toSeconds
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.loadAsset
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.data.model.asset.toSize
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
import com.veltaren.android.videoshared.CurrentPositionProvider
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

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
) : ForwardingPlayer(player), UdemyPlayer, EventDispatcher, AnalyticsListener, Player.Listener, DefaultLifecycleObserver, CurrentPositionProvider {

    protected val player: Player = player

    /**
     * The SupervisorJob keeps one failed coroutine from cancelling the scope, so later dispatches
     * and the event collector in init keep running.
     */
    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    protected var currentMedia: Media? = null
    protected var videoSize: VideoSize = VideoSize.UNKNOWN

    private val eventFlow = MutableSharedFlow<EnhancedExoplayerEvent>()
    protected val events = eventFlow.asSharedFlow()

    /**
     * The analytics state is bound when the coroutine runs on Main, not at the call site. The
     * shared flow has no replay or buffer, so emit suspends until current collectors take the
     * event, and events sent with no collector are lost.
     */
    override fun dispatch(event: EnhancedExoplayerEvent) {
        scope.launch(Dispatchers.Main) {
            event.bind(getAnalyticsState())
            eventFlow.emit(event)
        }
    }

    private var subtitleContainer: ViewGroup? = null

    private suspend fun updateSubtitles(subtitleLocale: String?, emitEvents: Boolean) {
        withContext(Dispatchers.Main) {
            // Without a container nothing is rendered. A missing media or locale hides the
            // container and releases subtitles.
            val container = subtitleContainer ?: return@withContext
            val media = currentMedia
            if (media != null && subtitleLocale != null) {
                val lecture = media.lecture ?: return@withContext
                // A download event is sent only when events are requested and the locale is not
                // yet available for this lecture.
                if (emitEvents && (!subtitles.checkAvailability(lecture, subtitleLocale))) {
                    dispatch(EnhancedExoplayerSubtitleDownloadEvent())
                }
                subtitles.renderSubtitles(lecture, container, subtitleLocale)
            } else {
                container.visibility = View.GONE
                subtitles.release()
            }
        }
    }

    override fun onChromecastStarted(function: (Lecture) -> Unit) {
        val media = currentMedia ?: return
        scope.launch(Dispatchers.Main) {
            // Each value falls back to 0 when no media is loaded, because getAnalyticsState
            // returns null then.
            val currentPosition = getAnalyticsState()?.currentPositionMillis?.toDuration(DurationUnit.MILLISECONDS)?.toSeconds() ?: 0
            val bufferedPosition = getAnalyticsState()?.bufferedPositionMillis?.toDuration(DurationUnit.MILLISECONDS)?.toSeconds() ?: 0
            val duration = getAnalyticsState()?.media?.duration?.toDuration(DurationUnit.MILLISECONDS)?.toSeconds() ?: 0
            dispatch(EnhancedProgressChangeEvent(currentPosition, bufferedPosition, duration))
        }
        // Offline media stays on the local player. Only streamed lectures are handed to the cast
        // callback, and local playback is then stopped.
        if ((!media.offline)) {
            function(media.lecture)
            stop()
        }
    }

    private var playerView: PlayerView? = null
    private var playerMode: PlayerMode = PlayerMode.NONE

    private var autoPlay: Boolean = false
    private var pendingPlay: Boolean = false

    private val playheadUpdateDispatcher = TimedEventDispatcher(dispatch = {
        scope.launch(Dispatchers.Main) {
            val currentPosition = getAnalyticsState()?.currentPositionMillis?.toDuration(DurationUnit.MILLISECONDS)?.toSeconds() ?: 0
            val bufferedPosition = getAnalyticsState()?.bufferedPositionMillis?.toDuration(DurationUnit.MILLISECONDS)?.toSeconds() ?: 0
            val duration = getAnalyticsState()?.media?.duration?.toDuration(DurationUnit.MILLISECONDS)?.toSeconds() ?: 0
            dispatch(EnhancedProgressChangeEvent(currentPosition, bufferedPosition, duration))
        }
    })
    /**
     * The timer ticks every seekStep, offset by frameInterval. The check inside limits how often
     * progress is actually sent.
     */
    private val progressDispatcher = TimedEventDispatcher(pingInterval = UdemyPlayer.seekStep.inWholeMilliseconds, offset = UdemyPlayer.frameInterval.inWholeMilliseconds, dispatch = {
        scope.launch(Dispatchers.Main) {
            val currentSeconds = player.currentPosition.toDuration(DurationUnit.MILLISECONDS).toSeconds()
            // Progress is only reported on whole multiples of the reporting interval
            if (currentSeconds > 0 && (currentSeconds % UdemyPlayer.controlsHideDelay.toLong(DurationUnit.SECONDS).toInt()) == 0) {
                sendProgress()
            }
        }
    })

    override var videoQuality: VideoQuality? = preferences.getVideoQuality()
        set(value) {
            // Both null and UNSUPPORTED clear the stored value; otherwise only the resolution is
            // stored, as a string.
            preferences.putString("VideoQuality", value?.takeIf { it != VideoQuality.UNSUPPORTED }?.resolution?.toString())
            field = value
            // Equal min and max sizes pin track selection to exactly that resolution. The builder
            // starts from defaults, so any earlier track parameters are replaced rather than
            // merged.
            if (value != null) {
                val videoSize = value.toSize()
                player.trackSelectionParameters = TrackSelectionParameters.Builder(context).setMaxVideoSize(videoSize.width, videoSize.height).setMinVideoSize(videoSize.width, videoSize.height).build()
            } else {
                // With no quality chosen, parameters go back to defaults so the player can pick
                // any size.
                player.trackSelectionParameters = TrackSelectionParameters.Builder(context).build()
            }
        }

    override var playbackSpeed: SpeedVariables = SpeedVariables.SPEED1x
        set(value) {
            player.setPlaybackSpeed(value.speed)
            field = value
        }

    override val currentPlayback: LecturePlayback?
        get() = currentMedia?.toLecturePlayback()

    /**
     * Any state other than idle counts as prepared, including buffering and ended.
     */
    override fun isPrepared(): Boolean = (player.playbackState != Player.STATE_IDLE)

    override fun getCurrentPosition(): Long = player.currentPosition

    override fun getCurrentPositionInt(): Int = this.currentPosition.toInt()

    override fun getDuration(): Long {
        val duration = player.duration
        // C.TIME_UNSET while the duration is unknown is mapped to 0, so callers never see the
        // sentinel.
        return if (duration == C.TIME_UNSET) 0 else duration
    }

    private var appState: AppState = AppState.FOREGROUND

    override fun getAppState(): AppState = appState

    override fun getCurrentIndex(): Int = player.playbackState

    override fun isPlaying(): Boolean = player.isPlaying

    override fun isFullscreen(): Boolean = autoPlay

    override fun getPlaybackEvents(): SharedFlow<EnhancedExoplayerEvent> = events

    override fun setPlayerControls(controls: LinearLayout) {
        subtitleContainer = controls
    }

    override fun onChromecastEnded(id: LectureCompositeId?) {
        // A null id is ignored. The lecture is read on IO and loaded on Main without autoplay. In
        // the background the player switches to audio mode first.
        if (id == null) return
        scope.launch(Dispatchers.IO) {
            val lecture = lectureModel.loadByCompositeId(id)
            if (lecture != null) {
                withContext(Dispatchers.Main) {
                    if (appState == AppState.BACKGROUND) {
                        setMuted(true)
                    }
                    load(lecture, startPlaying = false)
                }
            }
        }
    }

    override fun setLooping(looping: Boolean) {
        pendingPlay = looping
        player.d()
    }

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

    override fun setFullscreen(fullscreen: Boolean) {
        autoPlay = fullscreen
    }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        dispatch(EnhancedIsPlayingChangeEvent(isLoading))
    }

    override fun onDrmSessionError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        val playbackState = getAnalyticsState()
        // License errors are dispatched only when media is loaded, but they are always logged.
        if (playbackState != null) {
            dispatch(EnhancedExoplayerLicenseErrorEvent(playbackState.isOffline, error))
        }
        Timber.e(error)
    }

    override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException) {
        dispatch(EnhancedExoplayerLoadErrorEvent(error))
        Timber.e(error)
    }

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {
        dispatch(EnhancedExoplayerPlaybackErrorEvent(videoCodecError))
        Timber.e(videoCodecError)
    }

    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        dispatch(EnhancedExoplayerLoadCompleteEvent())
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        dispatch(EnhancedExoplayerMediaErrorEvent(error))
        Timber.e(error)
    }

    override fun onPlaybackStateChanged(state: Int) {
        // Only buffering is reported from this callback; the analytics callback reports every
        // state.
        when (state) {
            Player.STATE_BUFFERING -> dispatch(EnhancedLecturePlaybackStateEvent(PlaybackState.BUFFERING, currentPlayback))
        }
    }

    /**
     * Observing the process lifecycle makes onPause/onResume follow the whole app going to
     * background or foreground, not a single screen.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        events.onEach {
            when (it) {
                is EnhancedLecturePlaybackStateEvent -> when (it.analyticsState?.playerState) {
                    // Timers run only while the player is ready and actually playing; every other
                    // non-ended state pauses them.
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
                        // An asset refresh is forced only when connected, so a reload while
                        // offline reuses the existing asset.
                        load(reloadLecture, forceAssetRefresh = NetworkStatus.isConnected())
                    }
                }
            }
        }.launchIn(scope)
    }

    private suspend fun lectureCloseToEnd(lecture: Lecture): Boolean {
        // True when the saved start position lies within sessionTimeout seconds of the asset
        // length. If the asset or its length is missing, the threshold becomes 0, so any positive
        // start position counts as close to the end and playback restarts at zero.
        return lecture.startPosition.toSeconds() > (lecture.loadAsset()?.length?.minus(UdemyPlayer.sessionTimeout.toLong(DurationUnit.SECONDS)) ?: 0L)
    }

    override fun setMuted(muted: Boolean) {
        val newMode = if (muted) PlayerMode.AUDIO else PlayerMode.VIDEO
        // Listeners are notified only on an actual mode change.
        if (playerMode != newMode) {
            playerMode = newMode
            dispatch(EnhancedPlayerViewUpdatedEvent())
        }
    }

    override fun hasNext(): Boolean {
        // Navigation is refused without a subscription, before the handler is consulted.
        if ((!hasSubscription())) return false
        return seekToLectureHandler.hasNext()
    }

    override fun hasPrevious(): Boolean {
        if ((!hasSubscription())) return false
        return seekToLectureHandler.hasPrevious()
    }

    override fun seekToNextLecture() {
        if ((!hasSubscription())) return
        seekToLectureHandler.seekToLecture(false)
    }

    override fun seekToPrevious() {
        if ((!hasSubscription())) return
        seekToLectureHandler.moveToPrevious()
    }

    /**
     * Media is created on IO. currentMedia is assigned before the Main block so analytics and
     * subscription checks see the new lecture. If creation throws, currentMedia keeps its previous
     * value and an error event is dispatched instead.
     */
    override suspend fun load(lecture: Lecture, startPosition: Duration, startPlaying: Boolean, forceAssetRefresh: Boolean) {
        var startPosition = startPosition
        try {
            val media = withContext(Dispatchers.IO) {
                mediaFactory.createMedia(lecture, forceAssetRefresh = forceAssetRefresh)
            }
            currentMedia = media
            withContext(Dispatchers.Main) {
                // An unset start position becomes zero for offline media or a lecture near its
                // end; otherwise the lecture's saved position is used.
                if (startPosition == LectureMediaManager.unsetPosition) {
                    startPosition = if (media.offline) Duration.ZERO else if (lectureCloseToEnd(media.lecture)) Duration.ZERO else media.lecture.startPosition
                }
                // Passing false refreshes subtitles for the new media without sending a download
                // event.
                updateSubtitles(subtitles.language, false)
                dispatch(EnhancedExoplayerLoadEvent(this@UdemyForwardingPlayer, playerMode, appState, subtitles.language, playerView))
                // The media item must be set and prepared before seeking, and playWhenReady is
                // applied last so playback starts only after the seek is queued.
                player.setMediaItem(media.mediaItem)
                player.prepare()
                player.seekTo(startPosition.inWholeMilliseconds)
                player.playWhenReady = startPlaying
            }
        } catch (error: Exception) {
            Timber.e(error)
            dispatch(EnhancedExoplayerPlaybackErrorEvent(error))
            return
        }
    }

    // Seeking between lectures is only available with a subscription
    override val commands: Player.Commands
        get() = Player.Commands.Builder().apply {
            addAllCommands()
            removeIf(Player.COMMAND_SEEK_TO_NEXT, !hasSubscription())
            removeIf(Player.COMMAND_SEEK_TO_PREVIOUS, !hasSubscription())
            removeIf(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM, !hasSubscription())
            removeIf(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, !hasSubscription())
        }.build()

    override fun setPlayerView(view: PlayerView) {
        dispatch(EnhancedPlayerViewUpdatedEvent())
        playerView = view
    }

    /**
     * Returns null until a lecture has loaded, which suppresses every event that needs it. The
     * size reads as the height plus "p", e.g. a height of 720 gives "720p", and VideoSize.UNKNOWN
     * gives "0p".
     */
    fun getAnalyticsState(): AnalyticsPlaybackState? {
        val media = currentMedia ?: return null
        val currentPosition = currentPosition
        val bufferedPosition = player.bufferedPosition
        val isOffline = NetworkStatus.isDisconnected()
        val isDownloaded = media.downloadType != null
        val playbackSpeed = playbackSpeed
        val playerState = player.playbackState
        val videoSizePx = "${videoSize.height}p"
        val playWhenReady = player.isPlaying
        val title = media.title
        val drmed = media.drmed
        val offline = media.offline
        val drmLicenseType = media.drmLicenseType
        val playerView = playerView
        return AnalyticsPlaybackState(currentPosition, bufferedPosition, isOffline, isDownloaded, playbackSpeed, playerState, videoSizePx, media, playWhenReady, title, drmed, offline, drmLicenseType, playerView)
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, playbackState: Int) {
        dispatch(EnhancedLecturePlaybackStateEvent(playbackState.toPlaybackState(isPlaying), currentPlayback))
    }

    /**
     * The rebuilt Media copies every field, then overwrites preferredQuality with the quality for
     * the reported height. It also overwrites selectedQuality with the stored preference when one
     * exists, so these later assignments win over the copied values.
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
                    setDownloadType(it)
                }
                media.drmLicenseType?.let {
                    setDrmLicenseType(it)
                }
                media.preferredQuality?.let {
                    setPreferredQuality(it)
                }
                media.selectedQuality?.let {
                    setSelectedQuality(it)
                }
                preferredQuality = VideoQuality.valueOf(videoSize.height)
                preferences.getVideoQuality()?.let {
                    selectedQuality = it
                }
            }.build()
        }
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        dispatch(EnhancedIsPlayingChangeEvent(isPlaying))
        // The is-playing event is always sent; the state event only once media is loaded.
        val playbackState = getAnalyticsState() ?: return
        dispatch(EnhancedLecturePlaybackStateEvent(if (isPlaying) PlaybackState.PLAYING else PlaybackState.PAUSED, playbackState.media.toLecturePlayback()))
    }

    /**
     * The listener is told the lecture ended before stop() clears timers and the player mode.
     */
    private suspend fun handlePlaybackEnded() {
        val media = currentMedia
        if (media != null) {
            progressListener.onLectureEnded(media.lecture, forceEnded = true)
        }
        stop()
    }

    private fun sendProgress() {
        scope.launch(Dispatchers.Main) {
            val media = currentMedia ?: return@launch
            progressListener.onProgressUpdate(
                media.lecture,
                getCurrentPosition().toDuration(DurationUnit.MILLISECONDS),
                getDuration().toDuration(DurationUnit.MILLISECONDS),
                playerMode == PlayerMode.AUDIO,
                playbackSpeed.speed
            )
        }
    }

    /**
     * False when no media or course is loaded, which also disables lecture navigation and the seek
     * commands.
     */
    protected fun hasSubscription(): Boolean {
        return (currentMedia?.course?.isUserSubscribed) ?: false
    }

    /**
     * Passing true clears pendingPlay so play() runs; otherwise playback starts only when nothing
     * is pending. The play event is dispatched either way.
     */
    override fun setAutoPlay(play: Boolean) {
        if (play) pendingPlay = false
        if (!pendingPlay) player.play()
        dispatch(EnhancedExoplayerPlayEvent())
    }

    override fun pause() {
        player.pause()
    }

    /**
     * Timers stop before the player does, so no progress is sent for the stopped item.
     */
    override fun stop() {
        playheadUpdateDispatcher.stopTimer()
        progressDispatcher.stopTimer()

        player.stop()

        // A view-updated event is sent only when leaving a visible or audio mode.
        if (playerMode != PlayerMode.NONE) {
            dispatch(EnhancedPlayerViewUpdatedEvent())
            playerMode = PlayerMode.NONE
        }
    }

    override fun release() {
        player.release()
    }

    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    /**
     * Going to background forces audio mode. onChromecastEnded reads the background state to mute
     * before loading.
     */
    override fun onPause(owner: LifecycleOwner) {
        if (playerMode != PlayerMode.AUDIO) {
            dispatch(EnhancedPlayerViewUpdatedEvent())
            playerMode = PlayerMode.AUDIO
        }
        appState = AppState.BACKGROUND
    }

    override fun onResume(owner: LifecycleOwner) {
        appState = AppState.FOREGROUND
    }
}
