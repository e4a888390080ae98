/*
 * Supplies the events API object through a Dagger Factory: each get resolves the f.a and
 * ObjectMapper providers, passes both to the companion module method, and throws instead of
 * returning null.
 */
package com.veltaren.android.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.veltaren.android.client.UdemyPageEventsApi;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.f;

public final class NetworkModule_Companion_ProvideUdemyPageEventsApiFactory implements Factory<UdemyPageEventsApi> {
  /**
   * Resolved anew on each get; whether two calls share one f.a depends on how this provider is
   * bound.
   */
  private final Provider<f.a> clientProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public NetworkModule_Companion_ProvideUdemyPageEventsApiFactory(Provider<f.a> clientProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.clientProvider = clientProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static NetworkModule_Companion_ProvideUdemyPageEventsApiFactory create(
      Provider<f.a> clientProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new NetworkModule_Companion_ProvideUdemyPageEventsApiFactory(clientProvider, objectMapperProvider);
  }

  /**
   * The static form lets the same construction run with values already in hand, and it applies the
   * same null check as get, since get calls it.
   */
  public static UdemyPageEventsApi provideUdemyPageEventsApi(f.a client,
      ObjectMapper objectMapper) {
    UdemyPageEventsApi api = NetworkModule.Companion.provideUdemyPageEventsApi(client, objectMapper);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public UdemyPageEventsApi get(){
    return provideUdemyPageEventsApi(clientProvider.get(), objectMapperProvider.get());
  }
}
