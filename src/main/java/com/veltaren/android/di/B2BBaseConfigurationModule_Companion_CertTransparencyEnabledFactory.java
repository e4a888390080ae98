/*
 * Obtains from the module companion, given the secure preferences, whether certificate
 * transparency is enabled, and exposes the answer as a boxed Boolean. get() resolves the
 * preferences and calls the companion anew each time; no value is cached here.
 */
package com.veltaren.android.di;

import com.veltaren.android.core.util.SecurePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2BBaseConfigurationModule_Companion_CertTransparencyEnabledFactory implements Factory<Boolean> {
  private final Provider<SecurePreferences> securePreferencesProvider;

  public B2BBaseConfigurationModule_Companion_CertTransparencyEnabledFactory(
      Provider<SecurePreferences> securePreferencesProvider) {
    this.securePreferencesProvider = securePreferencesProvider;
  }

  @Override
  public Boolean get() {
    return certTransparencyEnabled(securePreferencesProvider.get());
  }

  public static B2BBaseConfigurationModule_Companion_CertTransparencyEnabledFactory create(
      Provider<SecurePreferences> securePreferencesProvider) {
    return new B2BBaseConfigurationModule_Companion_CertTransparencyEnabledFactory(securePreferencesProvider);
  }

  /**
   * Returns a primitive, so unlike the object-returning factories there is no not-null check;
   * get() autoboxes the value.
   */
  public static boolean certTransparencyEnabled(SecurePreferences securePreferences) {
    return B2BBaseConfigurationModule.Companion.certTransparencyEnabled(securePreferences);
  }
}
