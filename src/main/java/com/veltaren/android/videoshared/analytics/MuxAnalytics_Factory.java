/*
 * Builds a new MuxAnalytics on every get(), passing six values resolved from its providers in
 * field order: context, user source, video configuration, secure preferences, a String and a
 * MuxStatsProvider. The constructor only stores the providers, so none of them is touched until
 * get() runs.
 */
package com.veltaren.android.videoshared.analytics;

import android.content.Context;

import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.data.util.UserSource;
import com.veltaren.android.videoshared.required.VideoConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuxAnalytics_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<UserSource> userSourceProvider;

  public final Provider<VideoConfiguration> videoConfigurationProvider;

  public final Provider<SecurePreferences> securePreferencesProvider;

  /**
   * A bare String provider whose meaning rests entirely on its fifth position in the MuxAnalytics
   * constructor call.
   */
  public final Provider<String> stringProvider;

  public final Provider<MuxStatsProvider> muxStatsProviderProvider;

  public MuxAnalytics_Factory(Provider<Context> contextProvider, Provider<UserSource> userSourceProvider, Provider<VideoConfiguration> videoConfigurationProvider, Provider<SecurePreferences> securePreferencesProvider, Provider<String> stringProvider, Provider<MuxStatsProvider> muxStatsProviderProvider) {
    this.contextProvider = contextProvider;
    this.userSourceProvider = userSourceProvider;
    this.videoConfigurationProvider = videoConfigurationProvider;
    this.securePreferencesProvider = securePreferencesProvider;
    this.stringProvider = stringProvider;
    this.muxStatsProviderProvider = muxStatsProviderProvider;
  }

  @Override
  public final Object get() {
    // Every dependency is resolved eagerly here; if any provider throws, no MuxAnalytics is
    // created.
    return new MuxAnalytics(contextProvider.get(), userSourceProvider.get(), videoConfigurationProvider.get(), securePreferencesProvider.get(), stringProvider.get(), muxStatsProviderProvider.get());
  }
}
