/*
 * Builds BrowseViewModel instances for Dagger. get passes a data manager and a pricing logger from
 * their providers to the constructor, then sets appNavigator as a field after construction.
 */
package com.veltaren.android.student.discover.browse;

import com.veltaren.android.analytics.datadog.PricingDatadogLogger;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.student.discover.browse.data.BrowseDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseViewModel_Factory implements Factory {
  public final Provider<BrowseDataManager> browseDataManagerProvider;
  public final Provider<PricingDatadogLogger> pricingDatadogLoggerProvider;
  public final Provider<AppNavigator> appNavigatorProvider;
  public BrowseViewModel_Factory(Provider<BrowseDataManager> browseDataManagerProvider,
      Provider<PricingDatadogLogger> pricingDatadogLoggerProvider, Provider<AppNavigator> appNavigatorProvider) {
    this.browseDataManagerProvider = browseDataManagerProvider;
    this.pricingDatadogLoggerProvider = pricingDatadogLoggerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }
  /**
   * Uses only the two constructor dependencies; appNavigator is left for the caller to assign.
   */
  public static BrowseViewModel newInstance(BrowseDataManager browseDataManager, PricingDatadogLogger pricingDatadogLogger) {
    return new BrowseViewModel(browseDataManager, pricingDatadogLogger);
  }

  @Override
  public final Object get() {
    // The providers are queried on each get call, and each call returns a new view model.
    BrowseViewModel instance = new BrowseViewModel(browseDataManagerProvider.get(), pricingDatadogLoggerProvider.get());
    instance.appNavigator = appNavigatorProvider.get();
    return instance;
  }
}
