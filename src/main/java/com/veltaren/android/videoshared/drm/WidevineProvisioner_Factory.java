/*
 * Produces a new WidevineProvisioner on each get() call from three Providers: the Android Context,
 * the provisioning data logger and the OkHttp data source factory. All three are resolved eagerly
 * when get() runs. They are passed in the same order the factory's constructor takes them.
 */
package com.veltaren.android.videoshared.drm;

import android.content.Context;

import androidx.media3.datasource.okhttp.OkHttpDataSource;

import com.veltaren.android.videoshared.analytics.DrmProvisionDataLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidevineProvisioner_Factory implements Factory<WidevineProvisioner> {
  public final Provider<DrmProvisionDataLogger> dataLogger;

  public final Provider<OkHttpDataSource.Factory> dataSourceFactory;

  public final Provider<Context> context;

  public WidevineProvisioner_Factory(Provider<Context> context,
      Provider<DrmProvisionDataLogger> dataLogger,
      Provider<OkHttpDataSource.Factory> dataSourceFactory) {
    this.context = context;
    this.dataLogger = dataLogger;
    this.dataSourceFactory = dataSourceFactory;
  }

  @Override
  public WidevineProvisioner get() {
    return new WidevineProvisioner(context.get(), dataLogger.get(), dataSourceFactory.get());
  }
}
