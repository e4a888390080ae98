/*
 * Provides the share URL string to the dependency graph. It takes the string from
 * UfgConfigurationModule's companion and fails at once if that string is null, so injected
 * consumers never see null.
 */
package com.veltaren.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UfgConfigurationModule_Companion_ProvideShareUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideShareUrl();
  }

  public static UfgConfigurationModule_Companion_ProvideShareUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideShareUrl() {
    String s = UfgConfigurationModule.Companion.provideShareUrl();
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  public static final class InstanceHolder {
    private static final UfgConfigurationModule_Companion_ProvideShareUrlFactory INSTANCE = new UfgConfigurationModule_Companion_ProvideShareUrlFactory();

    private InstanceHolder() {}
  }
}
