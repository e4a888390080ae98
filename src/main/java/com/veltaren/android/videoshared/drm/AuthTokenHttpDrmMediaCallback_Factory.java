/*
 * Supplies AuthTokenHttpDrmMediaCallback instances to Dagger. It keeps one Provider for each of
 * the callback's dependencies, and each get() call resolves them into a new callback. The data
 * source factory, URL builder, provisioner and error processor are resolved at once. Both
 * CurrentPlaybackProvider providers are wrapped in DoubleCheck.lazy, so each is resolved on first
 * use and then reused by that callback.
 */
package com.veltaren.android.videoshared.drm;

import androidx.media3.datasource.okhttp.OkHttpDataSource;

import com.veltaren.android.videoshared.player.CurrentPlaybackProvider;
import com.veltaren.android.videoshared.player.MediaErrorProcessor;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTokenHttpDrmMediaCallback_Factory implements Factory<AuthTokenHttpDrmMediaCallback> {
  public final Provider<CurrentPlaybackProvider> currentPlaybackProvider;

  public final Provider<MediaErrorProcessor> errorProcessor;

  public final Provider<OkHttpDataSource.Factory> dataSourceFactory;

  public final Provider<DrmLicenseUrlBuilder> urlBuilder;

  public final Provider<CurrentPlaybackProvider> otherPlaybackProvider;

  public final Provider<WidevineProvisioner> provisioner;

  /**
   * The constructor parameters come in a different order from the field declarations, so callers
   * must follow this parameter list.
   */
  public AuthTokenHttpDrmMediaCallback_Factory(Provider<OkHttpDataSource.Factory> dataSourceFactory,
      Provider<DrmLicenseUrlBuilder> urlBuilder,
      Provider<CurrentPlaybackProvider> currentPlaybackProvider,
      Provider<CurrentPlaybackProvider> otherPlaybackProvider,
      Provider<WidevineProvisioner> provisioner,
      Provider<MediaErrorProcessor> errorProcessor) {
    this.dataSourceFactory = dataSourceFactory;
    this.urlBuilder = urlBuilder;
    this.currentPlaybackProvider = currentPlaybackProvider;
    this.otherPlaybackProvider = otherPlaybackProvider;
    this.provisioner = provisioner;
    this.errorProcessor = errorProcessor;
  }

  @Override
  public AuthTokenHttpDrmMediaCallback get() {
    // Arguments follow the callback's constructor order. The two CurrentPlaybackProvider providers
    // share one type, so swapping them would still compile but would pass each one into the
    // other's slot.
    return new AuthTokenHttpDrmMediaCallback(dataSourceFactory.get(), urlBuilder.get(), DoubleCheck.lazy(currentPlaybackProvider), DoubleCheck.lazy(otherPlaybackProvider), provisioner.get(), errorProcessor.get());
  }
}
