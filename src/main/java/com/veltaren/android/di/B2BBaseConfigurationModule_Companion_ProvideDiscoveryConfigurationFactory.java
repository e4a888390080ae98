/*
 * Supplies a DiscoveryConfiguration to Dagger by taking an API client, a data manager and app
 * values from three upstream providers and passing them to the configuration module's companion
 * method. get() resolves the providers again on every call and caches nothing, so any
 * single-instance behaviour has to come from scoping applied around this factory. The static
 * provide method lets a caller that already holds the three objects skip the providers.
 */
package com.veltaren.android.di;

import com.veltaren.android.B2BDataManager;
import com.veltaren.android.api.B2BApiClient;
import com.veltaren.android.interfaces.DiscoveryConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BBaseConfigurationModule_Companion_ProvideDiscoveryConfigurationFactory implements Factory<DiscoveryConfiguration> {
  private final Provider<B2BApiClient> apiClientProvider;

  private final Provider<B2BDataManager> dataManagerProvider;

  private final Provider<B2BAppValues> appValuesProvider;

  public B2BBaseConfigurationModule_Companion_ProvideDiscoveryConfigurationFactory(
      Provider<B2BApiClient> apiClientProvider, Provider<B2BDataManager> dataManagerProvider,
      Provider<B2BAppValues> appValuesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.appValuesProvider = appValuesProvider;
  }

  public static B2BBaseConfigurationModule_Companion_ProvideDiscoveryConfigurationFactory create(
      Provider<B2BApiClient> apiClientProvider, Provider<B2BDataManager> dataManagerProvider,
      Provider<B2BAppValues> appValuesProvider) {
    return new B2BBaseConfigurationModule_Companion_ProvideDiscoveryConfigurationFactory(apiClientProvider, dataManagerProvider, appValuesProvider);
  }

  public static DiscoveryConfiguration provideDiscoveryConfiguration(B2BApiClient apiClient,
      B2BDataManager dataManager, B2BAppValues appValues) {
    // The companion object holds the construction logic, so no module instance is needed, and this
    // factory stores only providers.
    DiscoveryConfiguration configuration = B2BBaseConfigurationModule.Companion.provideDiscoveryConfiguration(apiClient, dataManager, appValues);
    // Throws NullPointerException if the module method returned null, so a null never reaches an
    // injection site.
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }

  @Override
  public DiscoveryConfiguration get() {
    // Java evaluates arguments left to right, so the API client provider is resolved first and the
    // app values provider last. If one of them throws, the providers after it are never asked.
    return provideDiscoveryConfiguration(apiClientProvider.get(), dataManagerProvider.get(), appValuesProvider.get());
  }
}
