/*
 * Produces a new DrmProvisionDataLogger on each get(), injecting versionUtils into the field after
 * the no-argument constructor returns.
 */
package com.veltaren.android.videoshared.analytics;

import com.veltaren.android.core.util.VersionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmProvisionDataLogger_Factory implements Factory {
  public final Provider<VersionUtils> versionUtilsProvider;

  public DrmProvisionDataLogger_Factory(Provider<VersionUtils> versionUtilsProvider) {
    this.versionUtilsProvider = versionUtilsProvider;
  }

  @Override
  public final Object get() {
    DrmProvisionDataLogger logger = new DrmProvisionDataLogger();
    // The provider is consulted once per logger; the constructor runs before this assignment and
    // so sees versionUtils unset.
    logger.versionUtils = versionUtilsProvider.get();
    return logger;
  }

  /** The form the generated component calls; the version info is injected afterwards. */
  public static DrmProvisionDataLogger newInstance() {
    return new DrmProvisionDataLogger();
  }
}
