/*
 * Supplies VideoPlayerDatadogLogger instances: get() constructs one with no arguments and assigns
 * versionUtils from the provider, returning a distinct logger on each call.
 */
package com.veltaren.android.videoshared.analytics;

import com.veltaren.android.core.util.VersionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerDatadogLogger_Factory implements Factory {
  public final Provider<VersionUtils> versionUtilsProvider;

  public VideoPlayerDatadogLogger_Factory(Provider<VersionUtils> versionUtilsProvider) {
    this.versionUtilsProvider = versionUtilsProvider;
  }

  @Override
  public final Object get() {
    VideoPlayerDatadogLogger logger = new VideoPlayerDatadogLogger();
    // Assigned after construction, so any code run by the logger's constructor sees versionUtils
    // not yet set.
    logger.versionUtils = versionUtilsProvider.get();
    return logger;
  }

  /** The form the generated component calls; the version info is injected afterwards. */
  public static VideoPlayerDatadogLogger newInstance() {
    return new VideoPlayerDatadogLogger();
  }
}
