/*
 * Supplies an f.a through a Dagger Factory by gathering five dependencies and passing them to the
 * companion module method. On each get, the Context, okhttp3.d, NetworkConfiguration and
 * CookieManager providers are resolved right away. The a0 provider is instead passed through
 * DoubleCheck.a and handed on as a Lazy<a0>, which leaves it to the companion method whether and
 * when to call get on it. A null result from the companion method throws instead of being
 * returned.
 */
package com.veltaren.android.di;

import android.content.Context;

import com.veltaren.android.interfaces.NetworkConfiguration;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.net.CookieManager;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.a0;
import okhttp3.f;

public final class NetworkModule_Companion_ProvidePerimeterxOkHttpClientFactory implements Factory<f.a> {
  private final Provider<Context> contextProvider;

  private final Provider<a0> baseClientProvider;

  private final Provider<okhttp3.d> httpCacheProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  public NetworkModule_Companion_ProvidePerimeterxOkHttpClientFactory(
      Provider<Context> contextProvider, Provider<a0> baseClientProvider,
      Provider<okhttp3.d> httpCacheProvider, Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.contextProvider = contextProvider;
    this.baseClientProvider = baseClientProvider;
    this.httpCacheProvider = httpCacheProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  public static NetworkModule_Companion_ProvidePerimeterxOkHttpClientFactory create(
      Provider<Context> contextProvider, Provider<a0> baseClientProvider,
      Provider<okhttp3.d> httpCacheProvider, Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new NetworkModule_Companion_ProvidePerimeterxOkHttpClientFactory(contextProvider, baseClientProvider, httpCacheProvider, networkConfigurationProvider, cookieManagerProvider);
  }

  /**
   * Takes the base client as a Lazy rather than a value, so a caller using this entry point
   * directly has to supply a Lazy<a0> of its own.
   */
  public static f.a providePerimeterxOkHttpClient(Context context, Lazy<a0> baseClient,
      okhttp3.d httpCache, NetworkConfiguration networkConfiguration,
      CookieManager cookieManager) {
    f.a client = NetworkModule.Companion.providePerimeterxOkHttpClient(context, baseClient, httpCache, networkConfiguration, cookieManager);
    // A null f.a fails here, at provision time, with this message.
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  @Override
  public f.a get(){
    return providePerimeterxOkHttpClient(contextProvider.get(), DoubleCheck.a(baseClientProvider), httpCacheProvider.get(), networkConfigurationProvider.get(), cookieManagerProvider.get());
  }
}
