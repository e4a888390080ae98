/*
 * Wraps a lazily created ExoPlayer that plays lecture videos. For each LecturePlayback it picks a
 * DASH, HLS or progressive MP4 source and reports loads, errors and state changes. loadPlayback
 * chooses and prepares the source, then re-applies the stored playback parameters. play starts a
 * periodic ticker that samples the position on the UI scheduler and hands the values to the
 * computation scheduler through reportProgress. Player callbacks come back to this class, which
 * registers itself on the player, and go on to the single optional Listener and the analytics
 * loggers, while the current playback, last-seen play state and playback parameters are kept in
 * sync as shared state.
 */
package com.veltaren.android.video.internal.player

import com.veltaren.android.videoshared.di.AdaptiveStreamDownloadInternalDataSourceFactory
import javax.inject.Inject

import android.content.Context
import android.widget.LinearLayout

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.ui.PlayerView

import com.veltaren.android.analytics.performance.VideoLoadTracer
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.loge
import com.veltaren.android.videoshared.CurrentPositionProvider
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackDownloadType
import com.veltaren.android.videoshared.analytics.MuxAnalytics
import com.veltaren.android.videoshared.analytics.VideoAnalytics
import com.veltaren.android.videoshared.analytics.VideoPlayerDatadogLogger
import com.veltaren.android.videoshared.crypto.EncryptionHelper
import com.veltaren.android.videoshared.player.AdaptiveStreamDownloadSource
import com.veltaren.android.videoshared.player.CurrentPlaybackProvider
import com.veltaren.android.videoshared.player.DashMediaSourceProvider
import com.veltaren.android.videoshared.player.PlayerMode
import com.veltaren.android.videoshared.player.ProgressChangeEvent
import com.veltaren.android.videoshared.player.SpeedVariables
import com.veltaren.android.videoshared.player.StreamType

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy

import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

import timber.log.Timber

/**
 * A UdemyExoplayer instance represents a media player. It can load a [LecturePlayback]; this means doing the following steps:
 *
 *
 * 1. Determine an appropriate MediaSource for the stream type
 * 2. Set and prepare the MediaSource
 * 3. Apply the current playback parameters
 */
class UdemyExoplayer @Inject constructor(
    private val context: Context,
    hlsDataSourceFactory: DataSource.Factory,
    @AdaptiveStreamDownloadInternalDataSourceFactory internal val adaptiveStreamDownloadDataSource: CacheDataSource.Factory,
    mp4DataSourceFactory: DataSource.Factory,
    internal val dashMediaSourceProvider: DashMediaSourceProvider,
    private val trackSelector: DefaultTrackSelector,
    private val simpleExoplayer: Lazy<SimpleExoPlayer>,
    extractorsFactory: ExtractorsFactory,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    private val muxAnalytics: MuxAnalytics,
    private val videoAnalytics: VideoAnalytics,
    private val videoPlayerDDLogger: VideoPlayerDatadogLogger,
    private val adaptiveStreamDownloadSource: AdaptiveStreamDownloadSource
) : Player.Listener,
    AnalyticsListener,
    CurrentPlaybackProvider,
    CurrentPositionProvider {

    /**
     * Created on first access of player, and registers this object for both player and analytics
     * callbacks at that moment. Every callback override below depends on this block having run.
     */
    private val _player by lazy {
        simpleExoplayer.get()
            .apply {
                addListener(this@UdemyExoplayer)
                addAnalyticsListener(this@UdemyExoplayer)
            }
    }

    var mode = PlayerMode.NONE
    internal var progressSubscription: Disposable? = null
    var listener: Listener? = null
    var subtitleContainer: LinearLayout? = null
    /** The view showing this player while in video mode. */
    val viewHolder = AtomicReference<PlayerView?>()
    /**
     * Holds the latest progress event and replays it to each new subscriber.
     */
    val progressProcessor = BehaviorProcessor.create<ProgressChangeEvent>()
    /**
     * Drops an event equal to the one before it. When a subscriber lags, only the newest event is
     * kept instead of buffering them all.
     */
    val progressEvents = progressProcessor
        .distinctUntilChanged()
        .onBackpressureLatest()

    /**
     * Kept in sync by onPlaybackParametersChanged and re-applied in loadPlayback, so a speed
     * chosen for one lecture carries over to the next.
     */
    var playbackParameters: PlaybackParameters = PlaybackParameters.DEFAULT

    /**
     * Last values passed to the listener, used to skip callbacks where neither value changed.
     */
    private var playWhenReady = false
    private var playbackState = Player.STATE_IDLE

    /**
     * Chunkless preparation lets HLS sources prepare from playlist data without loading media
     * segments first. With LazyThreadSafetyMode.NONE this factory is unsynchronized, so it should
     * only be reached from one thread.
     */
    private val hlsStreamingFactory by lazy(LazyThreadSafetyMode.NONE) {
        HlsMediaSource.Factory(hlsDataSourceFactory)
            .setAllowChunklessPreparation(true)
            .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
    }

    /**
     * MP4 sources are built with the extractors passed in explicitly.
     */
    private val mp4Factory by lazy(LazyThreadSafetyMode.NONE) {
        ProgressiveMediaSource.Factory(mp4DataSourceFactory, extractorsFactory)
            .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
    }

    /**
     * Assigned by loadPlayback before the source is built, so load callbacks for the new media
     * already see it.
     */
    internal var currentPlayback: LecturePlayback? = null

    val player: SimpleExoPlayer
        get() = _player

    override fun getCurrentPlayback(): LecturePlayback? {
        return currentPlayback
    }

    /**
     * Whether media is loaded, i.e. the player is not idle.
     */
    fun hasMediaLoaded(): Boolean {
        // Reading player here creates the underlying player if it does not exist yet.
        return player.playbackState != Player.STATE_IDLE
    }

    /** Whether the loaded media can play at once. */
    fun isReady(): Boolean = player.playbackState == Player.STATE_READY

    /**
     * Reports the load time of the current playback once.
     */
    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // This callback fires for every completed load, segments included. The wasReported flag
        // limits analytics to the first load, so the recorded time is that single load's duration,
        // not a sum over all loads.
        currentPlayback?.let {
            if (!it.wasReported) {
                val identifier = it.lecture.id
                val assetId = it.lecture.assetId
                val totalLoadTime = loadEventInfo.loadDurationMs
                videoAnalytics.recordVideoLoaded(identifier, assetId, totalLoadTime)
                VideoLoadTracer.putMetric("total_load_time", loadEventInfo.loadDurationMs)
                it.wasReported = true
            }
        }
    }

    /**
     * Notifies the listener when the playback state or play-when-ready flag changes.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Only a change in either value reaches the listener. The stored copies are updated after
        // the listener call.
        if (this.playWhenReady != playWhenReady || this.playbackState != playbackState) {
            listener?.onPlaybackStateChanged(playbackState, isPlaying)
            this.playWhenReady = playWhenReady
            this.playbackState = playbackState
        }
    }

    internal fun reportProgress() {
        // Values are read on the calling thread, which is the UI scheduler when driven by play;
        // only the posting runs on the computation scheduler.
        val positionMs = this.positionMs
        val bufferedPositionMs = player.bufferedPosition.milliseconds
        val durationMs = durationMs
        RxSchedulers.computation2
            .scheduleDirect(
                ProgressEventPoster(
                    player = this,
                    positionMs = positionMs,
                    bufferedMs = bufferedPositionMs,
                    durationMs = durationMs
                )
            )
    }

    /**
     * Current player position in milliseconds.
     */
    val positionMs: Duration
        get() = player.currentPosition.milliseconds

    /**
     * Player duration in milliseconds, never below -1000.
     */
    val durationMs: Duration
        get() {
            // When the duration is unknown the player returns C.TIME_UNSET, a large negative
            // value, and clamping maps it to -1000 ms. A known duration such as 90000 passes
            // through unchanged.
            val bufferedDuration = kotlin.math.max(player.duration, -1000L)
            return bufferedDuration.milliseconds
        }

    /**
     * toInt truncates the long millisecond position, which stays exact only below Int.MAX_VALUE
     * ms, roughly 24.8 days.
     */
    override val currentPosition: Int
        get() = player.currentPosition.toInt()

    /**
     * Loads a [LecturePlayback] into this player and prepares it.
     */
    fun loadPlayback(playback: LecturePlayback) {
        val urlChange = currentPlayback?.path != playback.path
        currentPlayback = playback
        val uri = playback.path
        val mediaItem = MediaItem.fromUri(uri)
        val mediaSource: MediaSource
        // mediaSource is a val without an initializer and must be definitely assigned, so every
        // StreamType needs a branch here for this to compile.
        when (playback.streamType) {
            StreamType.DASH -> {
                val pictureSource = dashMediaSourceProvider.provideMediaSource(playback)
                mediaSource = pictureSource
            }

            StreamType.HLS -> {
                // Only playbacks marked as HLS downloads look for an offline copy; any other
                // download type streams over the network.
                val isDownloaded = playback.downloadType == PlaybackDownloadType.HLS
                if (isDownloaded) {
                    // With a stored download, the source is built from its request through the
                    // download cache data source and ExtractorsFactory.EMPTY. Without one, it
                    // falls back to streaming the same uri.
                    val download = adaptiveStreamDownloadSource.getPlaybackDownload(playback)
                    val hlsOfflineMediaSource = if (download != null) {
                        val mediaItemforDownload = download.request.toMediaItem()
                        val sourceForDownload =
                            DefaultMediaSourceFactory(adaptiveStreamDownloadDataSource, ExtractorsFactory.EMPTY)
                                .createMediaSource(mediaItemforDownload)
                        sourceForDownload ?: hlsStreamingFactory.createMediaSource(mediaItem)
                    } else {
                        hlsStreamingFactory.createMediaSource(mediaItem)
                    }
                    mediaSource = hlsOfflineMediaSource
                } else {
                    val hlsOnlineSource = hlsStreamingFactory.createMediaSource(mediaItem)
                    mediaSource = hlsOnlineSource
                }
            }

            StreamType.MP4 -> {
                val mp4Source = mp4Factory.createMediaSource(mediaItem)
                mediaSource = mp4Source
            }
        }
        // prepare must follow setMediaSource. Loading starts here, and playback begins only if
        // playWhenReady is already true.
        player.setMediaSource(mediaSource)
        player.prepare()

        // The success entry is written once preparation has started, not once playback works. Load
        // failures arrive later through onLoadError or onPlayerError.
        val cdnName = playback.resolveCdnName(isLectureDownloaded = playback.lecture.isDownloaded)
        val uriString = uri.toString()
        val isEncrypted = EncryptionHelper.isEncrypted(uriString)
        val streamType = playback.streamType.toString()
        val originUrl = uri.toString()
        videoPlayerDDLogger.logSuccess(
            streamType = streamType,
            path = originUrl,
            cdn = cdnName,
            isEncrypted = isEncrypted,
            courseId = playback.lecture.courseId,
            lectureId = playback.lecture.id
        )
        // Applied last, so the new source starts at the stored speed and pitch.
        player.setPlaybackParameters(playbackParameters)
    }

    val isPlaying: Boolean
        get() = hasMediaLoaded() && player.playWhenReady

    fun pause() {
        if (hasMediaLoaded()) {
            player.playWhenReady = false
        } else {
            Timber.i("Cannot pause, no media loaded!")
        }
    }

    fun play() {
        if (hasMediaLoaded()) {
            player.playWhenReady = true
            // True when no subscription exists or the existing one has been disposed, so repeated
            // play calls never start a second ticker.
            if (progressSubscription?.isDisposed != false) {
                // Ticks keep arriving on the UI scheduler while paused, and the isPlaying filter
                // drops them, so progress is reported only while playing.
                progressSubscription = Observable
                    .interval(PROGRESS_INTERVAL_MS, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.uiDefault)
                    .filter {
                        isPlaying
                    }
                    .subscribeBy(
                        onNext = {
                            reportProgress()
                        },
                        onError = ::loge
                    )
            }
        } else {
            Timber.i("Cannot play, no media loaded!")
        }
    }

    fun setAudioTrackEnabled(enabled: Boolean) {
        val rendererIndex = (0 until player.rendererCount)
            .find {
                val type = player.getRendererType(it)
                type == C.TRACK_TYPE_VIDEO
            }
            ?: -1
        // Parameters are rebuilt from the current ones, so other selector settings are kept. Text
        // language preferences are refreshed from the system captioning settings on every call.
        trackSelector.setParameters(
            trackSelector.getParameters()
                .buildUpon()
                .setRendererDisabled(rendererIndex, !enabled)
                .setPreferredTextLanguageAndRoleFlagsToCaptioningManagerSettings(context)
                .build()
        )
    }

    override fun onPlayerError(error: PlaybackException) {
        Timber.e(error)
        listener?.onPlaybackError(error as ExoPlaybackException)
    }

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // Every failed load is forwarded, including ones the load error handling policy may still
        // retry, because wasCanceled is not checked.
        listener?.onLoadError(error)
    }

    /**
     * Records speed changes made by any path, including calls made directly on player, so
     * loadPlayback can restore them.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        this.playbackParameters = playbackParameters
    }

    interface Listener {
        fun onPlaybackError(error: ExoPlaybackException)
        fun onPlaybackStateChanged(playbackState: Int, playWhenReady: Boolean)
        fun onLoadError(error: IOException)
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
        /**
         * The interval is 1000 ms divided by the speed of the fastest speed variable, after
         * truncating it with toLong(). A speed of 2 gives 500 ms. A speed of 1.5 truncates to 1
         * and gives 1000 ms.
         */
        private val PROGRESS_INTERVAL_MS =
            1000L / SpeedVariables.values().last().speed.toLong()
    }

}
