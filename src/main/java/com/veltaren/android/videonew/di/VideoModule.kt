package com.veltaren.android.videonew.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.ExtractorsFactory
import com.veltaren.android.analytics.dispatcher.BackendDispatcher
import com.veltaren.android.coursetaking.CourseTakingCoordinator
import com.veltaren.android.coursetaking.CourseTakingDataManager
import com.veltaren.android.downloads.hls.AdaptiveStreamDownloadManager
import com.veltaren.android.interfaces.CourseTakingConfiguration
import com.veltaren.android.player.ExoplayerServiceCallback
import com.veltaren.android.player.LectureProgressListener
import com.veltaren.android.secrets.Secrets
import com.veltaren.android.videoshared.analytics.VideoPlayerDatadogLogger
import com.veltaren.android.videoshared.drm.ExoplayerRemoteLicenseFetcher
import com.veltaren.android.videoshared.drm.RemoteLicenseFetcher
import com.veltaren.android.videoshared.player.AdaptiveStreamDownloadSource
import com.veltaren.android.videoshared.player.CurrentPlaybackProvider
import com.veltaren.android.videoshared.player.MediaErrorProcessor
import com.veltaren.android.videoshared.required.LectureRefresher
import com.veltaren.android.videoshared.required.VideoConfiguration
import okhttp3.OkHttpClient
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.video.internal.InternalLectureMediaManager
import com.veltaren.android.video.internal.player.UdemyExoplayer
import com.veltaren.android.videonew.CustomMediaSourceFactory
import com.veltaren.android.videonew.LectureMediaManagerFacadeImpl
import com.veltaren.android.videonew.SeekToLectureHandler
import com.veltaren.android.videonew.UdemyForwardingPlayer
import com.veltaren.android.videonew.UdemyPlayerService
import com.veltaren.android.videonew.VideoPlayerDelegator
import com.veltaren.android.videonew.analytics.VideoAnalyticsEventHandler
import com.veltaren.android.videonew.creator.MediaFactory
import com.veltaren.android.videoshared.CurrentPositionProvider
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.analytics.MuxAnalytics
import com.veltaren.android.videoshared.subtitles.Subtitles
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Named
import javax.inject.Singleton

/**
 * The app's LectureMediaManager is the delegator, which hands each call to the legacy player or,
 * by experiment, to the new one. The new player's ExoPlayer is named apart from the legacy one.
 */
@Module
abstract class VideoModule {

    @Binds
    abstract fun lectureMediaManager(delegator: VideoPlayerDelegator): LectureMediaManager

    @Binds
    @Named("legacyPlayer")
    abstract fun legacyPlayer(manager: InternalLectureMediaManager): LectureMediaManager

    @Binds
    abstract fun videoConfiguration(configuration: CourseTakingConfiguration): VideoConfiguration

    @Binds
    abstract fun progressListener(listener: LectureProgressListener): LectureMediaManager.ProgressListener

    @Binds
    abstract fun serviceCallback(callback: ExoplayerServiceCallback): LectureMediaManager.ExoplayerServiceCallback

    @Binds
    abstract fun adaptiveStreamDownloadSource(manager: AdaptiveStreamDownloadManager): AdaptiveStreamDownloadSource

    @Binds
    abstract fun lectureRefresher(dataManager: CourseTakingDataManager): LectureRefresher

    @Binds
    abstract fun remoteLicenseFetcher(fetcher: ExoplayerRemoteLicenseFetcher): RemoteLicenseFetcher

    @Binds
    abstract fun seekToLectureHandler(coordinator: CourseTakingCoordinator): SeekToLectureHandler

    /** The DRM callback asks the player in use for its current playback. */
    @Binds
    @Named("legacyPlayer")
    abstract fun legacyPlaybackProvider(player: UdemyExoplayer): CurrentPlaybackProvider

    @Binds
    @Named("newPlayer")
    abstract fun newPlaybackProvider(player: UdemyForwardingPlayer): CurrentPlaybackProvider

    /** Subtitles follow the legacy player's position, or the new player's by experiment. */
    @Binds
    @Named("legacyPlayer")
    abstract fun legacyPositionProvider(player: UdemyExoplayer): CurrentPositionProvider

    @ContributesAndroidInjector
    abstract fun service(): UdemyPlayerService

    @Module
    companion object {

        @Provides
        @Named("newPlayer")
        fun newPlayer(player: UdemyForwardingPlayer, analyticsEventHandler: VideoAnalyticsEventHandler): LectureMediaManager =
            LectureMediaManagerFacadeImpl(player, analyticsEventHandler)

        @Provides
        @Named("newPlayer")
        fun exoPlayerProvider(
            context: Context,
            trackSelector: DefaultTrackSelector,
            loadControl: LoadControl,
            customMediaSourceFactory: CustomMediaSourceFactory
        ): ExoPlayer {
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                .setUsage(C.USAGE_MEDIA)
                .build()
            return ExoPlayer.Builder(context, DefaultRenderersFactory(context).setEnableDecoderFallback(true))
                .setMediaSourceFactory(customMediaSourceFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setAudioAttributes(audioAttributes, true)
                .setHandleAudioBecomingNoisy(true)
                .setSeekBackIncrementMs(15000L)
                .setSeekForwardIncrementMs(15000L)
                .build()
        }

        /** One wrapper serves both the player service's session and the new player's facade. */
        @Provides
        @Singleton
        internal fun forwardingPlayerProvider(
            context: Context,
            @Named("newPlayer") player: ExoPlayer,
            preferences: SecurePreferences,
            mediaFactory: MediaFactory,
            progressListener: LectureMediaManager.ProgressListener,
            muxAnalytics: MuxAnalytics,
            lectureModel: LectureModel,
            subtitles: Subtitles,
            seekToLectureHandler: SeekToLectureHandler,
            networkStatus: NetworkStatus
        ): UdemyForwardingPlayer =
            UdemyForwardingPlayer(context, player, preferences, mediaFactory, progressListener, lectureModel, subtitles, seekToLectureHandler, networkStatus)
                .also { player.addAnalyticsListener(it) }

        @Provides
        @Named("newPlayer")
        fun newPositionProvider(player: UdemyForwardingPlayer): CurrentPositionProvider = object : CurrentPositionProvider {
            override val currentPosition: Int
                get() = player.getCurrentPositionInt()
        }

        @Provides
        fun networkStatus(): NetworkStatus = NetworkStatus

        @Provides
        @Singleton
        fun trackSelector(context: Context): DefaultTrackSelector = DefaultTrackSelector(context)

        @Provides
        fun loadErrorHandlingPolicy(): LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()

        @Provides
        fun extractorsFactory(): ExtractorsFactory = DefaultExtractorsFactory()

        /** Streams and files are read over HTTP (or from local files) by the platform's default sources. */
        @Provides
        fun dataSourceFactory(context: Context): DataSource.Factory = DefaultDataSource.Factory(context)

        @Provides
        fun dashMediaSourceFactory(dataSourceFactory: DataSource.Factory): DashMediaSource.Factory =
            DashMediaSource.Factory(dataSourceFactory)

        /** Licence and provisioning requests go through the app's base HTTP client. */
        @Provides
        fun okHttpDataSourceFactory(client: OkHttpClient): OkHttpDataSource.Factory = OkHttpDataSource.Factory(client)

        /** The legacy player drives the shared player that SharedVideoModule builds. */
        @Provides
        fun simpleExoPlayer(player: ExoPlayer): SimpleExoPlayer = player as SimpleExoPlayer

        @Provides
        @Named(MuxAnalytics.MUX_API_KEY)
        fun muxApiKey(secrets: Secrets): String = secrets.muxProd()

        @Provides
        fun videoConnectivityManager(context: Context): ConnectivityManager =
            context.getSystemService(ConnectivityManager::class.java)!!

        /** The new player's analytics: its own events, reported to the backend. */
        @Provides
        fun videoAnalyticsEventHandler(
            player: UdemyForwardingPlayer,
            videoPlayerDatadogLogger: VideoPlayerDatadogLogger,
            muxAnalytics: MuxAnalytics,
            mediaErrorProcessor: MediaErrorProcessor,
            dispatcher: BackendDispatcher,
        ): VideoAnalyticsEventHandler =
            VideoAnalyticsEventHandler(player, videoPlayerDatadogLogger, muxAnalytics, mediaErrorProcessor, player, dispatcher)
    }
}
