/*
 * Builds SearchResultsRvComponent instances for dependency injection from twelve providers held in
 * final fields. The static create method and the constructor take the same providers in the same
 * order. get() asks each provider once per call, in that order, and hands the results to a new
 * component. Two providers share the DiscoveryConfiguration type, so only their position tells
 * them apart.
 */
package com.veltaren.android.search;

import android.content.Context;

import com.veltaren.android.AppPreferences;
import com.veltaren.android.analytics.datadog.EnrollmentDatadogLogger;
import com.veltaren.android.analytics.datadog.TrackingIdDataLogger;
import com.veltaren.android.analytics.eventtracking.TrackingIdManager;
import com.veltaren.android.analytics.eventtracking.TrackingIdManager_Factory;
import com.veltaren.android.discover.OnDiscoveryItemViewedListener;
import com.veltaren.android.featured.CourseNavigator;
import com.veltaren.android.interfaces.DiscoveryConfiguration;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultsRvComponent_Factory implements Factory<SearchResultsRvComponent> {
  public final Provider<Context> contextProvider;

  public final Provider<DiscoveryConfiguration> discoveryConfigurationProvider;

  public final Provider<CourseNavigator> courseNavigatorProvider;

  public final Provider<OnPriceViewedListener> priceViewedListenerProvider;

  public final Provider<OnDiscoveryItemViewedListener> discoveryItemViewedListenerProvider;

  public final Provider<TrackingIdManager> trackingIdManagerProvider;

  public final Provider<TrackingIdDataLogger> trackingIdDataLoggerProvider;

  public final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Has the same type as discoveryConfigurationProvider. Swapping the two in a constructor or
   * create call still compiles, but the component then gets each configuration in the other's
   * place.
   */
  public final Provider<DiscoveryConfiguration> alternateDiscoveryConfigurationProvider;

  public final Provider<SearchCriteria> searchCriteriaProvider;

  public final Provider<UserManager> userManagerProvider;

  public final Provider<EnrollmentDatadogLogger> enrollmentDatadogLoggerProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until get() runs.
   */
  public SearchResultsRvComponent_Factory(Provider<Context> contextProvider,
      Provider<DiscoveryConfiguration> discoveryConfigurationProvider,
      Provider<CourseNavigator> courseNavigatorProvider,
      Provider<OnPriceViewedListener> priceViewedListenerProvider,
      Provider<OnDiscoveryItemViewedListener> discoveryItemViewedListenerProvider,
      Provider<TrackingIdManager> trackingIdManagerProvider,
      Provider<TrackingIdDataLogger> trackingIdDataLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DiscoveryConfiguration> alternateDiscoveryConfigurationProvider,
      Provider<SearchCriteria> searchCriteriaProvider, Provider<UserManager> userManagerProvider,
      Provider<EnrollmentDatadogLogger> enrollmentDatadogLoggerProvider) {

    this.contextProvider = contextProvider;

    this.discoveryConfigurationProvider = discoveryConfigurationProvider;

    this.courseNavigatorProvider = courseNavigatorProvider;

    this.priceViewedListenerProvider = priceViewedListenerProvider;

    this.discoveryItemViewedListenerProvider = discoveryItemViewedListenerProvider;

    this.trackingIdManagerProvider = trackingIdManagerProvider;

    this.trackingIdDataLoggerProvider = trackingIdDataLoggerProvider;

    this.appPreferencesProvider = appPreferencesProvider;

    this.alternateDiscoveryConfigurationProvider = alternateDiscoveryConfigurationProvider;

    this.searchCriteriaProvider = searchCriteriaProvider;

    this.userManagerProvider = userManagerProvider;

    this.enrollmentDatadogLoggerProvider = enrollmentDatadogLoggerProvider;

  }

  /**
   * Takes the tracking-id argument as a TrackingIdManager_Factory rather than a Provider. It is
   * passed straight to the constructor's Provider<TrackingIdManager> parameter, which compiles
   * only because that factory is such a provider.
   */
  public static SearchResultsRvComponent_Factory create(Provider<Context> contextProvider,
      Provider<DiscoveryConfiguration> discoveryConfigurationProvider,
      Provider<CourseNavigator> courseNavigatorProvider,
      Provider<OnPriceViewedListener> priceViewedListenerProvider,
      Provider<OnDiscoveryItemViewedListener> discoveryItemViewedListenerProvider,
      TrackingIdManager_Factory trackingIdManagerProvider,
      Provider<TrackingIdDataLogger> trackingIdDataLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DiscoveryConfiguration> alternateDiscoveryConfigurationProvider,
      Provider<SearchCriteria> searchCriteriaProvider, Provider<UserManager> userManagerProvider,
      Provider<EnrollmentDatadogLogger> enrollmentDatadogLoggerProvider) {
    // Forwards all twelve arguments unchanged and in order to the constructor. It keeps no
    // instance, so each call yields a new factory.
    return new SearchResultsRvComponent_Factory(contextProvider, discoveryConfigurationProvider, courseNavigatorProvider, priceViewedListenerProvider, discoveryItemViewedListenerProvider, trackingIdManagerProvider, trackingIdDataLoggerProvider, appPreferencesProvider, alternateDiscoveryConfigurationProvider, searchCriteriaProvider, userManagerProvider, enrollmentDatadogLoggerProvider);
  }

  /**
   * Returns a new component on every call, with the providers asked left to right, from the
   * context to the enrollment logger. The values are matched by position alone, so a mix-up
   * between same-typed parameters would not be caught by the compiler.
   */
  @Override
  public SearchResultsRvComponent get() {
    return new SearchResultsRvComponent(
        contextProvider.get(),
        discoveryConfigurationProvider.get(),
        courseNavigatorProvider.get(),
        priceViewedListenerProvider.get(),
        discoveryItemViewedListenerProvider.get(),
        trackingIdManagerProvider.get(),
        trackingIdDataLoggerProvider.get(),
        appPreferencesProvider.get(),
        alternateDiscoveryConfigurationProvider.get(),
        searchCriteriaProvider.get(),
        userManagerProvider.get(),
        enrollmentDatadogLoggerProvider.get());
  }
}
