/*
 * Produces the analytics object by passing the secure preferences and an event dispatcher to the
 * module's companion method. get() resolves both providers and delegates to the static method,
 * which can also be called directly when both values are already at hand. The returned object must
 * be non-null, or a NullPointerException is thrown.
 */
package com.veltaren.android.di;

import com.veltaren.android.analytics.B2BAnalytics;
import com.veltaren.android.analytics.dispatcher.AmplitudeDispatcher;
import com.veltaren.android.core.util.SecurePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BAppModule_Companion_ProvideB2bAnalyticsFactory implements Factory<B2BAnalytics> {
  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<AmplitudeDispatcher> dispatcherProvider;

  public B2BAppModule_Companion_ProvideB2bAnalyticsFactory(
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<AmplitudeDispatcher> dispatcherProvider) {
    this.securePreferencesProvider = securePreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public B2BAnalytics get() {
    // Both dependencies are fetched on each call and nothing is stored here, so any reuse of the
    // analytics instance depends on how the component wraps this factory.
    return provideB2bAnalytics(securePreferencesProvider.get(), dispatcherProvider.get());
  }

  public static B2BAppModule_Companion_ProvideB2bAnalyticsFactory create(
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<AmplitudeDispatcher> dispatcherProvider) {
    return new B2BAppModule_Companion_ProvideB2bAnalyticsFactory(securePreferencesProvider, dispatcherProvider);
  }

  public static B2BAnalytics provideB2bAnalytics(SecurePreferences securePreferences,
      AmplitudeDispatcher dispatcher) {
    B2BAnalytics analytics = B2BAppModule.Companion.provideB2bAnalytics(securePreferences, dispatcher);
    Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }
}
