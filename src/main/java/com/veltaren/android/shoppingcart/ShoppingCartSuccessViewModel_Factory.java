/*
 * Builds ShoppingCartSuccessViewModel instances for Dagger from four providers. get() fetches the
 * success data manager, pricing data manager and Datadog logger, and passes them to the
 * constructor. It then assigns the navigator to the appNavigator field. newInstance constructs the
 * view model from the same three values without touching the navigator.
 */
package com.veltaren.android.shoppingcart;

import com.veltaren.android.analytics.datadog.PricingDatadogLogger;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.payment.pricing.PricingDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartSuccessViewModel_Factory implements Factory {
    public final Provider<ShoppingCartSuccessDataManager> successDataManagerProvider;
    public final Provider<PricingDataManager> pricingDataManagerProvider;
    public final Provider<PricingDatadogLogger> datadogLoggerProvider;
    public final Provider<AppNavigator> navigatorProvider;

    public ShoppingCartSuccessViewModel_Factory(Provider<ShoppingCartSuccessDataManager> successDataManagerProvider, Provider<PricingDataManager> pricingDataManagerProvider, Provider<PricingDatadogLogger> datadogLoggerProvider, Provider<AppNavigator> navigatorProvider) {
        this.successDataManagerProvider = successDataManagerProvider;
        this.pricingDataManagerProvider = pricingDataManagerProvider;
        this.datadogLoggerProvider = datadogLoggerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Builds the view model from values the caller already holds and leaves appNavigator
     * unassigned.
     */
    public static ShoppingCartSuccessViewModel newInstance(ShoppingCartSuccessDataManager successDataManager, PricingDataManager pricingDataManager, PricingDatadogLogger datadogLogger) {
        return new ShoppingCartSuccessViewModel(successDataManager, pricingDataManager, datadogLogger);
    }

    @Override
    public final Object get() {
        // Each provider is asked once per get(), in the same order as the constructor arguments.
        ShoppingCartSuccessDataManager successDataManager = this.successDataManagerProvider.get();
        PricingDataManager pricingDataManager = this.pricingDataManagerProvider.get();
        PricingDatadogLogger datadogLogger = this.datadogLoggerProvider.get();
        RxViewModel shoppingCartSuccessViewModel = new ShoppingCartSuccessViewModel(successDataManager, pricingDataManager, datadogLogger);
        // The navigator is set only after construction, so the constructor runs before
        // appNavigator is assigned here.
        shoppingCartSuccessViewModel.appNavigator = this.navigatorProvider.get();
        return shoppingCartSuccessViewModel;
    }
}
