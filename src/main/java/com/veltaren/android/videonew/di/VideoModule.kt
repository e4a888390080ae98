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
import com.veltaren.android.downloads.hls.AdaptiveStreamDownloadService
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
import com.veltaren.android.videoshared.player.ObfuscationAwareDataSource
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
import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.analytics.datadog.DownloadsDatadogLogger
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.DownloadQueueModel
import com.veltaren.android.downloads.ArticleDownloadHelper
import com.veltaren.android.downloads.DownloadConsumer
import com.veltaren.android.downloads.DownloadDirectorySource
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.downloads.DownloadNotifications
import com.veltaren.android.downloads.DownloadSubtitles
import com.veltaren.android.downloads.DownloadWorker
import com.veltaren.android.downloads.downloader.ArticleDownloader
import com.veltaren.android.downloads.downloader.AssetDownloader
import com.veltaren.android.downloads.downloader.AudioDownloader
import com.veltaren.android.downloads.downloader.Mp4Downloader
import com.veltaren.android.downloads.downloader.UriDownloader
import com.veltaren.android.player.exoplayer.UdemyExoplayerService
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.veltaren.android.AppStartupTasks
import com.veltaren.android.videoshared.drm.OfflineLicenseRefreshWorker
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.helper.MediaNotificationHelper
import dagger.Binds
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import dagger.multibindings.IntoSet
import okhttp3.Call
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Named
import javax.inject.Singleton

/**
 * The app's LectureMediaManager is the delegator, which hands each call to the legacy player or,
 * by experiment, to the new one. The new player's ExoPlayer is named apart from the legacy one.
 */
@Module(includes = [OfflineLicenseRefreshWorker.Module::class])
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

    /** The legacy player's foreground service, which injects itself when created. */
    @ContributesAndroidInjector
    abstract fun exoplayerService(): UdemyExoplayerService

    /** The worker that DownloadManager schedules; it injects itself through the application. */
    @ContributesAndroidInjector
    abstract fun downloadWorker(): DownloadWorker

    /** The stream downloads' service, which DownloadManager starts to remove them; it injects itself when created. */
    @ContributesAndroidInjector
    abstract fun adaptiveStreamDownloadService(): AdaptiveStreamDownloadService

    @Binds
    abstract fun downloadDirectorySource(manager: DownloadManager): DownloadDirectorySource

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

        /**
         * At each start the splash has the offline DRM licences of downloaded lectures refreshed once a day, while
         * online (one periodic work, replaced each time).
         */
        @Provides
        @IntoMap
        @StringKey("offline_license_refresh")
        @Named(AppStartupTasks.SPLASH_FIRE_AND_FORGET_TASKS)
        fun scheduleOfflineLicenseRefresh(workManager: WorkManager): Completable = Completable.fromAction {
            val request = PeriodicWorkRequestBuilder<OfflineLicenseRefreshWorker>(1, TimeUnit.DAYS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS)
                .build()
            workManager.enqueueUniquePeriodicWork("offlineLicenseRefreshWorker", ExistingPeriodicWorkPolicy.REPLACE, request)
        }

        /** The one media-control notification that the legacy player's service posts and refreshes. */
        @Provides
        @Singleton
        fun mediaNotificationHelper(context: Context, analytics: BaseAnalytics, courseTakingContext: CourseTakingContext) =
            MediaNotificationHelper(context, analytics, courseTakingContext)

        /** The download workers' one consumer, with a downloader for each kind of asset file. */
        @Provides
        @Singleton
        fun downloadConsumer(
            context: Context,
            downloadQueueModel: DownloadQueueModel,
            assetModel: AssetModel,
            lectureModel: LectureModel,
            client: UdemyAPI20.UdemyAPI20Client,
            lectureAnalytics: LectureAnalytics,
            downloadManager: DownloadManager,
            downloadNotifications: DownloadNotifications,
            downloadSubtitles: DownloadSubtitles,
            articleDownloadHelper: ArticleDownloadHelper,
            assetDownloaders: Set<@JvmSuppressWildcards AssetDownloader>,
            downloadsDatadogLogger: DownloadsDatadogLogger,
        ): DownloadConsumer = DownloadConsumer(
            context, downloadQueueModel, assetModel, lectureModel, client, lectureAnalytics, downloadManager,
            downloadNotifications, downloadSubtitles, articleDownloadHelper, assetDownloaders, downloadsDatadogLogger
        )

        @Provides
        @IntoSet
        fun mp4Downloader(uriDownloader: UriDownloader, preferences: SecurePreferences): AssetDownloader =
            Mp4Downloader(uriDownloader, preferences)

        @Provides
        @IntoSet
        fun audioDownloader(uriDownloader: UriDownloader): AssetDownloader = AudioDownloader(uriDownloader)

        @Provides
        @IntoSet
        fun articleDownloader(
            client: UdemyAPI20.UdemyAPI20Client,
            directorySource: DownloadDirectorySource,
            httpClient: Call.Factory,
        ): AssetDownloader = ArticleDownloader(client, directorySource, httpClient)

        @Provides
        @Singleton
        fun trackSelector(context: Context): DefaultTrackSelector = DefaultTrackSelector(context)

        @Provides
        fun loadErrorHandlingPolicy(): LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()

        @Provides
        fun extractorsFactory(): ExtractorsFactory = DefaultExtractorsFactory()

        /**
         * Streams and files are read over HTTP (or from local files) by the platform's default sources; a downloaded
         * lecture's file, stored obfuscated, is decoded as it is read.
         */
        @Provides
        fun dataSourceFactory(context: Context): DataSource.Factory =
            DataSource.Factory { ObfuscationAwareDataSource(DefaultDataSource.Factory(context).createDataSource()) }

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
