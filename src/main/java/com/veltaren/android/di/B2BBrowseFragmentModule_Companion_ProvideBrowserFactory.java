/*
 * Assembles a DiscoveryBrowser from the API client, the GraphQL client and a BrowseCriteria, using
 * the browse module's companion method. Each get() resolves all three providers afresh and returns
 * the companion's result after a null check. The static method can be called directly by code that
 * already holds the three inputs.
 */
package com.veltaren.android.di;

import com.veltaren.android.api.B2BApiClient;
import com.veltaren.android.graphql.GraphqlClient;
import com.veltaren.android.student.discover.browse.data.BrowseCriteria;
import com.veltaren.android.student.discover.browse.data.DiscoveryBrowser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BBrowseFragmentModule_Companion_ProvideBrowserFactory implements Factory<DiscoveryBrowser> {
  private final Provider<B2BApiClient> clientProvider;

  private final Provider<GraphqlClient> graphqlClientProvider;

  /**
   * Resolving this provider may itself run another factory, such as one that derives criteria from
   * a fragment, each time get() is called.
   */
  private final Provider<BrowseCriteria> criteriaProvider;

  public B2BBrowseFragmentModule_Companion_ProvideBrowserFactory(
      Provider<B2BApiClient> clientProvider, Provider<GraphqlClient> graphqlClientProvider,
      Provider<BrowseCriteria> criteriaProvider) {
    this.clientProvider = clientProvider;
    this.graphqlClientProvider = graphqlClientProvider;
    this.criteriaProvider = criteriaProvider;
  }

  public static B2BBrowseFragmentModule_Companion_ProvideBrowserFactory create(
      Provider<B2BApiClient> clientProvider, Provider<GraphqlClient> graphqlClientProvider,
      Provider<BrowseCriteria> criteriaProvider) {
    return new B2BBrowseFragmentModule_Companion_ProvideBrowserFactory(clientProvider, graphqlClientProvider, criteriaProvider);
  }

  public static DiscoveryBrowser provideBrowser(B2BApiClient client,
      GraphqlClient graphqlClient, BrowseCriteria criteria) {
    // All construction logic lives in the companion, and this method only adds the null check
    // below.
    DiscoveryBrowser browser = B2BBrowseFragmentModule.Companion.provideBrowser(client, graphqlClient, criteria);
    // Throws NullPointerException if the companion returned null.
    Preconditions.checkNotNullFromProvides(browser);
    return browser;
  }

  @Override
  public DiscoveryBrowser get() {
    // Resolves the two clients before the criteria, following Java's left-to-right argument
    // evaluation.
    return provideBrowser(clientProvider.get(), graphqlClientProvider.get(), criteriaProvider.get());
  }
}
