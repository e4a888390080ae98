/*
 * Each get() makes a new DrmLicenseTokenDatadogLogger with its no-argument constructor, then fills
 * the versionUtils field from the single provider it holds.
 */
package com.veltaren.android.videoshared.analytics;

import com.veltaren.android.core.util.VersionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmLicenseTokenDatadogLogger_Factory implements Factory {
  public final Provider<VersionUtils> versionUtilsProvider;

  public DrmLicenseTokenDatadogLogger_Factory(Provider<VersionUtils> versionUtilsProvider) {
    this.versionUtilsProvider = versionUtilsProvider;
  }

  @Override
  public final Object get() {
    DrmLicenseTokenDatadogLogger logger = new DrmLicenseTokenDatadogLogger();
    // Until this line runs the logger has no versionUtils, which covers the whole time its
    // constructor is executing.
    logger.versionUtils = versionUtilsProvider.get();
    return logger;
  }

  /** The form the generated component calls; the version info is injected afterwards. */
  public static DrmLicenseTokenDatadogLogger newInstance() {
    return new DrmLicenseTokenDatadogLogger();
  }
}
