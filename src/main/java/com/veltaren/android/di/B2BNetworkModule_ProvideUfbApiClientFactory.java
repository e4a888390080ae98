/*
 * Creates the B2BApiClient from an OkHttp call factory, a Jackson ObjectMapper and a
 * NetworkConfiguration. Unlike the companion-based factories, the provide method here is an
 * instance method of B2BNetworkModule. The module object is therefore passed in at construction
 * and reused by every get(). get() resolves the three providers and routes them, together with the
 * module, through the static method, which rejects a null client.
 */
package com.veltaren.android.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.veltaren.android.api.B2BApiClient;
import com.veltaren.android.interfaces.NetworkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Call;

public final class B2BNetworkModule_ProvideUfbApiClientFactory implements Factory<B2BApiClient> {
  /**
   * Held directly rather than through a Provider, so the same module object serves every call. It
   * must be non-null when get() runs, because calling provideUfbApiClient on a null module throws
   * NullPointerException.
   */
  private final B2BNetworkModule module;

  /**
   * Typed as Call.Factory, so any OkHttp call factory can be supplied here, not only an
   * OkHttpClient.
   */
  private final Provider<Call.Factory> clientProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public B2BNetworkModule_ProvideUfbApiClientFactory(B2BNetworkModule module,
      Provider<Call.Factory> clientProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  public static B2BNetworkModule_ProvideUfbApiClientFactory create(B2BNetworkModule module,
      Provider<Call.Factory> clientProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new B2BNetworkModule_ProvideUfbApiClientFactory(module, clientProvider, objectMapperProvider, networkConfigurationProvider);
  }

  public static B2BApiClient provideUfbApiClient(B2BNetworkModule instance,
      Call.Factory client, ObjectMapper objectMapper,
      NetworkConfiguration networkConfiguration) {
    // Delegates to the module instance; the static wrapper adds only the null check below.
    B2BApiClient apiClient = instance.provideUfbApiClient(client, objectMapper, networkConfiguration);
    Preconditions.checkNotNullFromProvides(apiClient);
    return apiClient;
  }

  @Override
  public B2BApiClient get() {
    // Passes the stored module first, then resolves the call factory, the mapper and the
    // configuration in that order.
    return provideUfbApiClient(module, clientProvider.get(), objectMapperProvider.get(), networkConfigurationProvider.get());
  }
}
