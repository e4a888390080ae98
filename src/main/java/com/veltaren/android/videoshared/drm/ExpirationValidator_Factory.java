/*
 * Keeps the provider of the license-token Datadog logger. On each get() call it resolves that
 * logger and builds a new ExpirationValidator with it.
 */
package com.veltaren.android.videoshared.drm;

import com.veltaren.android.videoshared.analytics.DrmLicenseTokenDatadogLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpirationValidator_Factory implements Factory<ExpirationValidator> {
  public final Provider<DrmLicenseTokenDatadogLogger> tokenLogger;

  public ExpirationValidator_Factory(Provider<DrmLicenseTokenDatadogLogger> tokenLogger) {
    this.tokenLogger = tokenLogger;
  }

  @Override
  public ExpirationValidator get() {
    return new ExpirationValidator(tokenLogger.get());
  }
}
