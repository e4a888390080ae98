/*
 * Dagger factory that creates an InternalLectureMediaManager from ten injected dependencies. The
 * constructor only stores the providers, so no dependency is resolved until get() is called. Each
 * get() builds a new manager from a fresh get() on every provider, so scoping or reuse of any
 * dependency depends on how its provider was bound, not on this class.
 */
package com.veltaren.android.video.internal;

import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.data.dao.LectureModel;
import com.veltaren.android.video.internal.player.UdemyExoplayer;
import com.veltaren.android.videoshared.LectureMediaManager;
import com.veltaren.android.videoshared.analytics.MuxAnalytics;
import com.veltaren.android.videoshared.analytics.VideoAnalytics;
import com.veltaren.android.videoshared.player.MediaErrorProcessor;
import com.veltaren.android.videoshared.subtitles.Subtitles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalLectureMediaManager_Factory implements Factory {
  /**
   * One provider per constructor argument, in the order get() passes them to the manager.
   */
  public final Provider<UdemyExoplayer> exoplayerProvider;

  public final Provider<LectureMediaManager.ExoplayerServiceCallback> exoplayerServiceCallbackProvider;

  public final Provider<LectureMediaManager.ProgressListener> progressListenerProvider;

  public final Provider<LectureModel> lectureModelProvider;

  public final Provider<Subtitles> subtitlesProvider;

  public final Provider<MediaErrorProcessor> mediaErrorProcessorProvider;

  public final Provider<MuxAnalytics> muxAnalyticsProvider;

  public final Provider<SecurePreferences> securePreferencesProvider;

  public final Provider<PlaybackCreator> playbackCreatorProvider;

  public final Provider<VideoAnalytics> videoAnalyticsProvider;

  public InternalLectureMediaManager_Factory(Provider<UdemyExoplayer> exoplayerProvider,
      Provider<LectureMediaManager.ExoplayerServiceCallback> exoplayerServiceCallbackProvider,
      Provider<LectureMediaManager.ProgressListener> progressListenerProvider,
      Provider<LectureModel> lectureModelProvider, Provider<Subtitles> subtitlesProvider,
      Provider<MediaErrorProcessor> mediaErrorProcessorProvider,
      Provider<MuxAnalytics> muxAnalyticsProvider, Provider<SecurePreferences> securePreferencesProvider,
      Provider<PlaybackCreator> playbackCreatorProvider,
      Provider<VideoAnalytics> videoAnalyticsProvider) {
    this.exoplayerProvider = exoplayerProvider;
    this.exoplayerServiceCallbackProvider = exoplayerServiceCallbackProvider;
    this.progressListenerProvider = progressListenerProvider;
    this.lectureModelProvider = lectureModelProvider;
    this.subtitlesProvider = subtitlesProvider;
    this.mediaErrorProcessorProvider = mediaErrorProcessorProvider;
    this.muxAnalyticsProvider = muxAnalyticsProvider;
    this.securePreferencesProvider = securePreferencesProvider;
    this.playbackCreatorProvider = playbackCreatorProvider;
    this.videoAnalyticsProvider = videoAnalyticsProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the InternalLectureMediaManager constructor exactly; swapping two
    // providers of compatible types would still compile but wire the wrong objects.
    return new InternalLectureMediaManager(exoplayerProvider.get(), exoplayerServiceCallbackProvider.get(), progressListenerProvider.get(), lectureModelProvider.get(), subtitlesProvider.get(), mediaErrorProcessorProvider.get(), muxAnalyticsProvider.get(), securePreferencesProvider.get(), playbackCreatorProvider.get(), videoAnalyticsProvider.get());
  }
}
