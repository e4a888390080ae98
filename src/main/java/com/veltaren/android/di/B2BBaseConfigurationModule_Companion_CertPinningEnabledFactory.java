/*
 * Supplies the Boolean flag through a Dagger Factory: each get resolves the SecurePreferences
 * provider and hands that value to the companion module method, whose answer becomes the result.
 */
package com.veltaren.android.di;

import com.veltaren.android.core.util.SecurePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2BBaseConfigurationModule_Companion_CertPinningEnabledFactory implements Factory<Boolean> {
  private final Provider<SecurePreferences> securePreferencesProvider;

  public B2BBaseConfigurationModule_Companion_CertPinningEnabledFactory(
      Provider<SecurePreferences> securePreferencesProvider) {
    this.securePreferencesProvider = securePreferencesProvider;
  }

  /**
   * Static entry point usable without a factory instance; its boolean is autoboxed to Boolean when
   * get returns it.
   */
  public static boolean certPinningEnabled(SecurePreferences securePreferences) {
    return B2BBaseConfigurationModule.Companion.certTransparencyEnabled(securePreferences);
  }

  public static B2BBaseConfigurationModule_Companion_CertPinningEnabledFactory create(
      Provider<SecurePreferences> securePreferencesProvider) {
    return new B2BBaseConfigurationModule_Companion_CertPinningEnabledFactory(securePreferencesProvider);
  }

  @Override
  public Boolean get(){
    return certPinningEnabled(securePreferencesProvider.get());
  }
}
