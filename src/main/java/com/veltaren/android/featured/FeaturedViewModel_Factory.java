/*
 * Dagger factory for FeaturedViewModel that combines constructor injection of six dependencies
 * with member injection of the app navigator. get builds the view model, then assigns appNavigator
 * from its provider before returning it, so each call yields a new instance with all seven
 * dependencies in place.
 */
package com.veltaren.android.featured;

import com.veltaren.android.analytics.datadog.PricingDatadogLogger;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.interfaces.DiscoveryConfiguration;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedViewModel_Factory implements Factory {
    public final Provider<AppNavigator> appNavigator;
    public final Provider<DiscoveryConfiguration> discoveryConfiguration;
    public final Provider<FeaturedDataManager> featuredDataManager;
    public final Provider<FeaturedNavigator> featuredNavigator;
    public final Provider<PricingDatadogLogger> pricingDatadogLogger;
    public final Provider<SecurePreferences> securePreferences;
    public final Provider<UserManager> userManager;

    /**
     * The seventh provider feeds only the assignment after construction, not the constructor.
     */
    public FeaturedViewModel_Factory(Provider<FeaturedDataManager> provider, Provider<PricingDatadogLogger> provider2, Provider<FeaturedNavigator> provider3, Provider<SecurePreferences> provider4, Provider<UserManager> provider5, Provider<DiscoveryConfiguration> provider6, Provider<AppNavigator> provider7) {
        this.featuredDataManager = provider;
        this.pricingDatadogLogger = provider2;
        this.featuredNavigator = provider3;
        this.securePreferences = provider4;
        this.userManager = provider5;
        this.discoveryConfiguration = provider6;
        this.appNavigator = provider7;
    }

    /**
     * Builds from the six constructor dependencies only; unlike get, it does not assign
     * appNavigator.
     */
    public static FeaturedViewModel newInstance(FeaturedDataManager dataManager, PricingDatadogLogger pricingDatadogLogger, FeaturedNavigator featuredNavigator, SecurePreferences securePreferences, UserManager userManager, DiscoveryConfiguration discoveryConfiguration) {
    return new FeaturedViewModel(dataManager, pricingDatadogLogger, featuredNavigator, securePreferences, userManager, discoveryConfiguration);
  }

  @Override // javax.inject.Provider
    public final Object get() {
        RxViewModel featuredViewModel = new FeaturedViewModel(this.featuredDataManager.get(), this.pricingDatadogLogger.get(), this.featuredNavigator.get(), this.securePreferences.get(), this.userManager.get(), this.discoveryConfiguration.get());
        // The navigator is set only after the constructor returns, so code running inside the
        // FeaturedViewModel constructor cannot yet see it.
        featuredViewModel.appNavigator = this.appNavigator.get();
        return featuredViewModel;
    }
}
