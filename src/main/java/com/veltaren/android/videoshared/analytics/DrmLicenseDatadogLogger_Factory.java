/*
 * Creates DrmLicenseDatadogLogger objects by calling the no-argument constructor and then
 * assigning versionUtils from the provider, giving a fresh logger on each get().
 */
package com.veltaren.android.videoshared.analytics;

import com.veltaren.android.core.util.VersionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmLicenseDatadogLogger_Factory implements Factory {
  public final Provider<VersionUtils> versionUtilsProvider;

  public DrmLicenseDatadogLogger_Factory(Provider<VersionUtils> versionUtilsProvider) {
    this.versionUtilsProvider = versionUtilsProvider;
  }

  @Override
  public final Object get() {
    DrmLicenseDatadogLogger logger = new DrmLicenseDatadogLogger();
    // Set after construction, so the constructor itself cannot rely on versionUtils being present.
    logger.versionUtils = versionUtilsProvider.get();
    return logger;
  }

  /** The form the generated component calls; the version info is injected afterwards. */
  public static DrmLicenseDatadogLogger newInstance() {
    return new DrmLicenseDatadogLogger();
  }
}
