/*
 * Creates a MediaErrorProcessor on each get() call by resolving four Providers: video analytics,
 * Mux analytics, the video player Datadog logger and the DRM license model. The factory keeps no
 * state beyond these providers, so each call constructs a separate processor.
 */
package com.veltaren.android.videoshared.player;

import com.veltaren.android.data.dao.DrmLicenseModel;
import com.veltaren.android.videoshared.analytics.MuxAnalytics;
import com.veltaren.android.videoshared.analytics.VideoAnalytics;
import com.veltaren.android.videoshared.analytics.VideoPlayerDatadogLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaErrorProcessor_Factory implements Factory<MediaErrorProcessor> {
  public final Provider<VideoAnalytics> videoAnalytics;

  public final Provider<DrmLicenseModel> licenseModel;

  public final Provider<MuxAnalytics> muxAnalytics;

  public final Provider<VideoPlayerDatadogLogger> videoPlayerLogger;

  public MediaErrorProcessor_Factory(Provider<VideoAnalytics> videoAnalytics,
      Provider<MuxAnalytics> muxAnalytics,
      Provider<VideoPlayerDatadogLogger> videoPlayerLogger,
      Provider<DrmLicenseModel> licenseModel) {
    this.videoAnalytics = videoAnalytics;
    this.muxAnalytics = muxAnalytics;
    this.videoPlayerLogger = videoPlayerLogger;
    this.licenseModel = licenseModel;
  }

  @Override
  public MediaErrorProcessor get() {
    // The license model is declared second among the fields but passed last. The argument order
    // follows the processor's constructor, not the field order.
    return new MediaErrorProcessor(videoAnalytics.get(), muxAnalytics.get(), videoPlayerLogger.get(), licenseModel.get());
  }
}
