/*
 * Provides the version name string from UfgConfigurationModule's companion to the graph. create()
 * always returns the same stateless factory instance.
 */
package com.veltaren.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UfgConfigurationModule_Companion_VersionNameFactory implements Factory<String> {
  @Override
  public String get() {
    return versionName();
  }

  public static UfgConfigurationModule_Companion_VersionNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String versionName() {
    // Each call asks the companion again, because this factory keeps no copy of the string.
    String s = UfgConfigurationModule.Companion.versionName();
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  public static final class InstanceHolder {
    private static final UfgConfigurationModule_Companion_VersionNameFactory INSTANCE = new UfgConfigurationModule_Companion_VersionNameFactory();

    private InstanceHolder() {}
  }
}
