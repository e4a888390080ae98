/*
 * Supplies the app upgrade configuration with no inputs: get() and the static method both call the
 * module companion and reject a null result with a NullPointerException.
 */
package com.veltaren.android.di;

import com.veltaren.android.interfaces.AppUpgradeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class B2BBaseConfigurationModule_Companion_ProvideAppUpgradeConfigurationFactory implements Factory<AppUpgradeConfiguration> {
  @Override
  public AppUpgradeConfiguration get() {
    return provideAppUpgradeConfiguration();
  }

  public static B2BBaseConfigurationModule_Companion_ProvideAppUpgradeConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppUpgradeConfiguration provideAppUpgradeConfiguration() {
    AppUpgradeConfiguration configuration = B2BBaseConfigurationModule.Companion.provideAppUpgradeConfiguration();
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }

  /**
   * Lazy holder: the shared instance is created when create() first loads this class, and reuse is
   * fine because the factory has no fields.
   */
  public static final class InstanceHolder {
    private static final B2BBaseConfigurationModule_Companion_ProvideAppUpgradeConfigurationFactory INSTANCE = new B2BBaseConfigurationModule_Companion_ProvideAppUpgradeConfigurationFactory();

    private InstanceHolder() {
    }
  }
}
