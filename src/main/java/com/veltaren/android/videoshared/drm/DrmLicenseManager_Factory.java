/*
 * Builds a new DrmLicenseManager on each get() call. It resolves four Providers: the remote
 * license fetcher, the stored license model, the license URL builder and the Datadog logger. The
 * factory holds no other state, so separate calls give separate managers unless the providers
 * themselves hand back shared instances.
 */
package com.veltaren.android.videoshared.drm;

import com.veltaren.android.data.dao.DrmLicenseModel;
import com.veltaren.android.videoshared.analytics.DrmLicenseDatadogLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmLicenseManager_Factory implements Factory<DrmLicenseManager> {
  public final Provider<DrmLicenseDatadogLogger> datadogLogger;

  public final Provider<RemoteLicenseFetcher> remoteLicenseFetcher;

  public final Provider<DrmLicenseUrlBuilder> licenseUrlBuilder;

  public final Provider<DrmLicenseModel> licenseModel;

  public DrmLicenseManager_Factory(Provider<RemoteLicenseFetcher> remoteLicenseFetcher,
      Provider<DrmLicenseModel> licenseModel, Provider<DrmLicenseUrlBuilder> licenseUrlBuilder,
      Provider<DrmLicenseDatadogLogger> datadogLogger) {
    this.remoteLicenseFetcher = remoteLicenseFetcher;
    this.licenseModel = licenseModel;
    this.licenseUrlBuilder = licenseUrlBuilder;
    this.datadogLogger = datadogLogger;
  }

  @Override
  public DrmLicenseManager get() {
    // Every dependency is resolved eagerly here. They are passed in the manager's constructor
    // order, which differs from the field declaration order.
    return new DrmLicenseManager(remoteLicenseFetcher.get(), licenseModel.get(), licenseUrlBuilder.get(), datadogLogger.get());
  }
}
