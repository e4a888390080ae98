/*
 * Hands the B2BRedirectionConfiguration to the dependency graph. Both get() and the static method
 * call UfgConfigurationModule's companion provider on each request and reject a null result.
 * Because nothing is cached here, repeated calls may return different objects if the companion
 * builds a new one each time.
 */
package com.veltaren.android.di;

import com.veltaren.android.helper.B2BRedirectionConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UfgConfigurationModule_Companion_ProvideRedirectionConfigurationFactory implements Factory<B2BRedirectionConfiguration> {
  @Override
  public B2BRedirectionConfiguration get() {
    return provideRedirectionConfiguration();
  }

  public static UfgConfigurationModule_Companion_ProvideRedirectionConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static B2BRedirectionConfiguration provideRedirectionConfiguration() {
    B2BRedirectionConfiguration configuration = UfgConfigurationModule.Companion.provideRedirectionConfiguration();
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the single factory
   * is built lazily and without explicit locking.
   */
  public static final class InstanceHolder {
    private static final UfgConfigurationModule_Companion_ProvideRedirectionConfigurationFactory INSTANCE = new UfgConfigurationModule_Companion_ProvideRedirectionConfigurationFactory();

    private InstanceHolder() {}
  }
}
