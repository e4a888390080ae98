/*
 * Builds the LaunchParametersConfiguration binding from five dependencies: secure preferences, the
 * application object, the data manager, the user manager and analytics. The providers are stored
 * at construction. get() resolves all five and forwards them to the configuration module's
 * companion method, and the static method then checks that the result is not null. Nothing is
 * cached, so each get() returns whatever the companion method builds from a freshly resolved set
 * of inputs.
 */
package com.veltaren.android.di;

import com.veltaren.android.B2BDataManager;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.analytics.B2BAnalytics;
import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.interfaces.LaunchParametersConfiguration;
import com.veltaren.android.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BBaseConfigurationModule_Companion_ProvideLaunchParameterConfigurationFactory implements Factory<LaunchParametersConfiguration> {
  /**
   * Held as a Provider rather than an instance, so resolution waits until get() and follows
   * whatever scoping the component applies to this dependency.
   */
  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<UdemyApplication> udemyApplicationProvider;

  private final Provider<B2BDataManager> dataManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<B2BAnalytics> analyticsProvider;

  public B2BBaseConfigurationModule_Companion_ProvideLaunchParameterConfigurationFactory(
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<UdemyApplication> udemyApplicationProvider,
      Provider<B2BDataManager> dataManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<B2BAnalytics> analyticsProvider) {
    this.securePreferencesProvider = securePreferencesProvider;
    this.udemyApplicationProvider = udemyApplicationProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Equivalent to calling the constructor with the same five providers in the same order.
   */
  public static B2BBaseConfigurationModule_Companion_ProvideLaunchParameterConfigurationFactory create(
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<UdemyApplication> udemyApplicationProvider,
      Provider<B2BDataManager> dataManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<B2BAnalytics> analyticsProvider) {
    return new B2BBaseConfigurationModule_Companion_ProvideLaunchParameterConfigurationFactory(securePreferencesProvider, udemyApplicationProvider, dataManagerProvider, userManagerProvider, analyticsProvider);
  }

  public static LaunchParametersConfiguration provideLaunchParameterConfiguration(
      SecurePreferences securePreferences, UdemyApplication application,
      B2BDataManager dataManager, UserManager userManager, B2BAnalytics analytics) {
    // The arguments follow the companion method's parameter order, and each of the five has a
    // distinct type, so a swapped argument would fail to compile rather than misbehave.
    LaunchParametersConfiguration configuration = B2BBaseConfigurationModule.Companion.provideLaunchParameterConfiguration(securePreferences, application, dataManager, userManager, analytics);
    // Rejects a null configuration with NullPointerException before it can be injected anywhere.
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }

  @Override
  public LaunchParametersConfiguration get() {
    // Resolves all five providers on every call, in argument order, with no caching.
    return provideLaunchParameterConfiguration(securePreferencesProvider.get(), udemyApplicationProvider.get(), dataManagerProvider.get(), userManagerProvider.get(), analyticsProvider.get());
  }
}
