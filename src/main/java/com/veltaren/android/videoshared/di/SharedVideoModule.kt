/*
 * Wires video caching and playback into Dagger. One ExoDatabaseProvider indexes two never-evicting
 * SimpleCaches, an internal one and an optional SD one, held together in VideoStorageCaches. Two
 * CacheDataSource factories chain reads from the internal cache to the SD cache and then to HTTP.
 * The singleton player takes its LoadControl once when built, while the unscoped LoadControl
 * provider reads the buffer variables again on each injection. The storage cache bound for other
 * users is the SD cache only when the flag asks for it and an SD cache exists.
 */
package com.veltaren.android.videoshared.di

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.database.ExoDatabaseProvider
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.veltaren.android.dynamic.variables.Variables
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named
import javax.inject.Singleton

@Module
abstract class SharedVideoModule {

    @Module
    companion object{
        /**
         * The internal cache always exists; sdCache is null whenever no SD cache directory was
         * injected.
         */
        data class VideoStorageCaches(
            val internalCache: SimpleCache,
            val sdCache: SimpleCache?
        )

        /**
         * Shared by both caches below to hold their index data.
         */
        @Provides
        @Singleton
        fun provideDatabaseProvider(context: Context): ExoDatabaseProvider = ExoDatabaseProvider(context)

        /**
         * Downloads are kept in an "hls-downloads" folder of each cache directory and never evicted.
         */
        @Provides
        @Singleton
        fun provideVideoStorageCaches(
            @Named("internalCacheDir") internalCacheDir: File,
            @Named("sdCacheDir") sdCacheDir: File?,
            databaseProvider: ExoDatabaseProvider
        ): VideoStorageCaches = VideoStorageCaches(
            SimpleCache(File(internalCacheDir, "hls-downloads"), NoOpCacheEvictor(), databaseProvider),
            sdCacheDir?.let { SimpleCache(File(it, "hls-downloads"), NoOpCacheEvictor(), databaseProvider) }
        )

        /**
         * Returns null when there is no SD cache, and the internal factory then falls back to a
         * plain network source.
         */
        @Provides
        @Singleton
        @AdaptiveStreamDownloadDataSdSourceFactory
        fun provideAdaptiveStreamDownloadDataSdSource(
            context: Context,
            caches: VideoStorageCaches
        ): CacheDataSource.Factory? {
            return caches.sdCache?.let { sdCache ->
                CacheDataSource.Factory().apply {
                    setCache(sdCache)
                    val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
                        // Util.getUserAgent builds the agent from "LearnApp" plus the app version
                        // and OS release.
                        setUserAgent(Util.getUserAgent(context, "LearnApp"))
                    }
                    // DefaultDataSourceFactory wraps the HTTP factory so that non-HTTP URIs, such
                    // as file or content URIs, are also served.
                    val upstreamFactory = DefaultDataSourceFactory(context, dataSourceFactory)
                    // this@apply names the innermost enclosing apply, which here is the
                    // CacheDataSource.Factory because the HTTP factory's apply has already closed.
                    this@apply.setUpstreamDataSourceFactory(upstreamFactory)
                    this@apply.setCacheReadDataSourceFactory(FileDataSource.Factory())
                    // After a cache error, later reads bypass the cache and go upstream.
                    this@apply.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                }
            }

        }

        @Provides
        @Singleton
        @AdaptiveStreamDownloadInternalDataSourceFactory
        fun provideAdaptiveStreamDownloadInternalDataSource(
            context: Context,
            caches: VideoStorageCaches,
            @AdaptiveStreamDownloadDataSdSourceFactory sdCacheFactory: CacheDataSource.Factory?
        ): CacheDataSource.Factory {
            // Unlike the SD factory, this one is never null, since the internal cache always
            // exists.
            return CacheDataSource.Factory().apply {
                setCache(caches.internalCache)
                // Internal-cache misses fall through to the SD-cache factory, which reads from the
                // network, or straight to the network when there is no SD cache.
                setUpstreamDataSourceFactory(
                    sdCacheFactory ?: DefaultDataSourceFactory(
                        context,
                        DefaultHttpDataSource.Factory().apply {
                            setUserAgent(Util.getUserAgent(context, "LearnApp"))
                        }
                    )
                )
                // Uses the same read and error handling as the SD factory, so both layers behave
                // alike on a failing cache.
                this@apply.setCacheReadDataSourceFactory(FileDataSource.Factory())
                this@apply.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            }
        }

        /**
         * The LoadControl is taken once here, so buffer variables that change later do not reach
         * this singleton player.
         */
        @Provides
        @Singleton
        fun provideExoplayer(
            context: Context,
            trackSelector: DefaultTrackSelector,
            loadControl: LoadControl
        ): ExoPlayer =
            SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
                .apply {
                    // Playback pauses when audio output becomes noisy, for example when headphones
                    // are unplugged.
                    setHandleAudioBecomingNoisy(true)
                    setTrackSelector(trackSelector)
                    setLoadControl(loadControl)

                    val audioAttributes = AudioAttributes.Builder()
                        .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                        .setUsage(C.USAGE_MEDIA)
                        .build()
                    // Passing true lets the player request and give up audio focus itself.
                    setAudioAttributes(audioAttributes, true)
                }.build()

        /**
         * A new control on each call, built from the buffer variables current at that time.
         */
        @Provides
        fun exoplayerLoadControl(): LoadControl = with(Variables.currentAssignments) {
            // DefaultLoadControl requires both playback buffers to be non-negative and no larger
            // than min, and min to be no larger than max, or build throws; for example, min 15000,
            // max 50000, playback 2500 and rebuffer 5000 pass.
            DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    exoplayerMinBufferMs,
                    exoplayerMaxBufferMs,
                    exoplayerBufferForPlaybackMs,
                    exoplayerBufferForPlaybackAfterRebufferMs
                )
                .build()
        }

        @Provides
        @Singleton
        fun provideBandwidthMeter(context: Context): DefaultBandwidthMeter =
            DefaultBandwidthMeter.Builder(context).build()

        /**
         * With useSdCache true and an SD cache present, the SD cache is returned; with the flag
         * false, the internal cache is returned even when an SD cache exists.
         */
        @Provides
        @Singleton
        fun provideCurrentStorageCache(
            @Named("useSdCache") useSdCache: Boolean,
            caches: VideoStorageCaches
        ): SimpleCache =
            // Falls back to the internal cache when no SD card cache is available
            (if (useSdCache) caches.sdCache else null) ?: caches.internalCache
    }
}
