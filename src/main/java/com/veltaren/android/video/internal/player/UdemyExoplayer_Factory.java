/*
 * Assembles a UdemyExoplayer from thirteen providers held in final fields. The constructor only
 * stores them, and nothing is resolved until get(), which builds a new player wrapper on every
 * call. Twelve dependencies are fetched immediately. The SimpleExoPlayer provider is instead
 * passed as a DoubleCheck lazy, so that player is only requested when the wrapper first asks for
 * it.
 */
package com.veltaren.android.video.internal.player;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.ExtractorsFactory;

import com.veltaren.android.videoshared.analytics.MuxAnalytics;
import com.veltaren.android.videoshared.analytics.VideoAnalytics;
import com.veltaren.android.videoshared.analytics.VideoPlayerDatadogLogger;
import com.veltaren.android.videoshared.player.AdaptiveStreamDownloadSource;
import com.veltaren.android.videoshared.player.DashMediaSourceProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UdemyExoplayer_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<DataSource.Factory> dataSourceFactoryProvider;

  public final Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider;

  /**
   * This has the same type as dataSourceFactoryProvider, so only argument position tells the two
   * apart. Swapping them in the constructor or in get() still compiles, but each source factory
   * would then reach the other parameter.
   */
  public final Provider<DataSource.Factory> dataSourceFactoryProvider2;

  public final Provider<DashMediaSourceProvider> dashMediaSourceProviderProvider;

  public final Provider<DefaultTrackSelector> trackSelectorProvider;

  /**
   * Never called directly here. get() wraps it with DoubleCheck.lazy, which calls it on the first
   * Lazy.get() and returns that same player on later calls through the same lazy.
   */
  public final Provider<SimpleExoPlayer> exoPlayerProvider;

  public final Provider<ExtractorsFactory> extractorsFactoryProvider;

  public final Provider<LoadErrorHandlingPolicy> loadErrorHandlingPolicyProvider;

  public final Provider<MuxAnalytics> muxAnalyticsProvider;

  public final Provider<VideoAnalytics> videoAnalyticsProvider;

  public final Provider<VideoPlayerDatadogLogger> videoPlayerDatadogLoggerProvider;

  public final Provider<AdaptiveStreamDownloadSource> adaptiveStreamDownloadSourceProvider;

  public UdemyExoplayer_Factory(Provider<Context> contextProvider, Provider<DataSource.Factory> dataSourceFactoryProvider, Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider, Provider<DataSource.Factory> dataSourceFactoryProvider2, Provider<DashMediaSourceProvider> dashMediaSourceProviderProvider, Provider<DefaultTrackSelector> trackSelectorProvider, Provider<SimpleExoPlayer> exoPlayerProvider, Provider<ExtractorsFactory> extractorsFactoryProvider, Provider<LoadErrorHandlingPolicy> loadErrorHandlingPolicyProvider, Provider<MuxAnalytics> muxAnalyticsProvider, Provider<VideoAnalytics> videoAnalyticsProvider, Provider<VideoPlayerDatadogLogger> videoPlayerDatadogLoggerProvider, Provider<AdaptiveStreamDownloadSource> adaptiveStreamDownloadSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
    this.dataSourceFactoryProvider2 = dataSourceFactoryProvider2;
    this.dashMediaSourceProviderProvider = dashMediaSourceProviderProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.extractorsFactoryProvider = extractorsFactoryProvider;
    this.loadErrorHandlingPolicyProvider = loadErrorHandlingPolicyProvider;
    this.muxAnalyticsProvider = muxAnalyticsProvider;
    this.videoAnalyticsProvider = videoAnalyticsProvider;
    this.videoPlayerDatadogLoggerProvider = videoPlayerDatadogLoggerProvider;
    this.adaptiveStreamDownloadSourceProvider = adaptiveStreamDownloadSourceProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so the providers run in field order, and each call
    // yields a fresh lazy. Whether two wrappers end up with one player depends on how
    // exoPlayerProvider itself is scoped. A provider that throws stops construction, and nothing
    // is returned.
    return new UdemyExoplayer(contextProvider.get(), dataSourceFactoryProvider.get(), cacheDataSourceFactoryProvider.get(), dataSourceFactoryProvider2.get(), dashMediaSourceProviderProvider.get(), trackSelectorProvider.get(), DoubleCheck.lazy(exoPlayerProvider), extractorsFactoryProvider.get(), loadErrorHandlingPolicyProvider.get(), muxAnalyticsProvider.get(), videoAnalyticsProvider.get(), videoPlayerDatadogLoggerProvider.get(), adaptiveStreamDownloadSourceProvider.get());
  }
}
