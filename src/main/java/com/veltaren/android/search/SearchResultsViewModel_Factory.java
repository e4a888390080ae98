/*
 * Creates SearchResultsViewModel instances for dependency injection from nine providers. get()
 * fetches eight of them as constructor arguments, then sets the public appNavigator field from the
 * ninth after construction. newInstance builds a view model from already-resolved values, takes no
 * AppNavigator and does not set that field.
 */
package com.veltaren.android.search;

import android.content.Context;

import com.veltaren.android.analytics.datadog.PricingDatadogLogger;
import com.veltaren.android.core.util.AppFlavor;
import com.veltaren.android.interfaces.FilterUpdateListener;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.payment.pricing.PricingDataManager;
import com.veltaren.android.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultsViewModel_Factory implements Factory<SearchResultsViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<SearchDataManager> searchDataManagerProvider;

  public final Provider<PricingDataManager> pricingDataManagerProvider;

  public final Provider<UserManager> userManagerProvider;

  public final Provider<PricingDatadogLogger> pricingDatadogLoggerProvider;

  public final Provider<FilterUpdateListener> filterUpdateListenerProvider;

  public final Provider<AppFlavor> appFlavorProvider;

  public final Provider<RelatedSearchResultSearcher> relatedSearchResultSearcherProvider;

  /**
   * Unlike the other eight, this provider is not a constructor argument; get() writes its value
   * into the view model's field.
   */
  public final Provider<AppNavigator> appNavigatorProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public SearchResultsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SearchDataManager> searchDataManagerProvider,
      Provider<PricingDataManager> pricingDataManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PricingDatadogLogger> pricingDatadogLoggerProvider,
      Provider<FilterUpdateListener> filterUpdateListenerProvider,
      Provider<AppFlavor> appFlavorProvider,
      Provider<RelatedSearchResultSearcher> relatedSearchResultSearcherProvider,
      Provider<AppNavigator> appNavigatorProvider) {

    this.contextProvider = contextProvider;

    this.searchDataManagerProvider = searchDataManagerProvider;

    this.pricingDataManagerProvider = pricingDataManagerProvider;

    this.userManagerProvider = userManagerProvider;

    this.pricingDatadogLoggerProvider = pricingDatadogLoggerProvider;

    this.filterUpdateListenerProvider = filterUpdateListenerProvider;

    this.appFlavorProvider = appFlavorProvider;

    this.relatedSearchResultSearcherProvider = relatedSearchResultSearcherProvider;

    this.appNavigatorProvider = appNavigatorProvider;

  }

  /**
   * Needs every dependency except the navigator already resolved. Being static, it calls no
   * provider and reads none of this factory's fields.
   */
  public static SearchResultsViewModel newInstance(Context context, SearchDataManager dataManager,
      PricingDataManager pricingDataManager, UserManager userManager,
      PricingDatadogLogger pricingDatadogLogger, FilterUpdateListener filterUpdateListener,
      AppFlavor appFlavor, RelatedSearchResultSearcher relatedSearchResultSearcher) {
    return new SearchResultsViewModel(context, dataManager, pricingDataManager, userManager,
        pricingDatadogLogger, filterUpdateListener, appFlavor, relatedSearchResultSearcher);
  }

  /**
   * Each call builds a new view model. The eight constructor providers are asked left to right,
   * and the navigator provider is asked only after the constructor has returned.
   */
  @Override
  public SearchResultsViewModel get() {
    final SearchResultsViewModel instance = new SearchResultsViewModel(
        contextProvider.get(),
        searchDataManagerProvider.get(),
        pricingDataManagerProvider.get(),
        userManagerProvider.get(),
        pricingDatadogLoggerProvider.get(),
        filterUpdateListenerProvider.get(),
        appFlavorProvider.get(),
        relatedSearchResultSearcherProvider.get());
    // Runs after construction, so the SearchResultsViewModel constructor cannot see the navigator
    // supplied here.
    instance.appNavigator = appNavigatorProvider.get();
    return instance;
  }
}
