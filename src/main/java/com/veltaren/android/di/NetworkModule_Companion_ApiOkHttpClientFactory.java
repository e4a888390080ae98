/*
 * Builds the Call.Factory used for API requests by gathering twelve dependencies (context, HTTP
 * cache, network configuration, cookie manager, bearer token source, an event listener factory and
 * several interceptors) and passing them to the companion's apiOkHttpClient method, which does the
 * actual assembly. Every dependency except the base OkHttpClient is resolved eagerly on each get;
 * the base client is wrapped in a Lazy so it is built only if the companion actually asks for it.
 * A null Call.Factory from the companion is turned into an exception.
 */
package com.veltaren.android.di;

import android.content.Context;

import com.veltaren.android.core.util.HostSelectionInterceptor;
import com.veltaren.android.interfaces.NetworkConfiguration;
import com.veltaren.android.user.auth.BearerTokenSource;
import com.veltaren.android.util.network.BackdoorLoggingInterceptor;
import com.veltaren.android.util.network.LocaleInjectorInterceptor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_Companion_ApiOkHttpClientFactory implements Factory<Call.Factory> {
  private final Provider<Context> contextProvider;

  /**
   * Kept as a Provider and wrapped with DoubleCheck.lazy in get, so building this API client does
   * not force the base client to be created.
   */
  private final Provider<OkHttpClient> baseClientProvider;

  private final Provider<Cache> httpCacheProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<LocaleInjectorInterceptor> localeInjectorInterceptorProvider;

  private final Provider<EventListener.Factory> eventListenerFactoryProvider;

  private final Provider<EmailLoginFailedInterceptor> emailLoginFailedInterceptorProvider;

  private final Provider<BackdoorLoggingInterceptor> backdoorLoggingInterceptorProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<BearerTokenSource> bearerTokenSourceProvider;

  /**
   * Typed as the plain Interceptor interface, so Dagger tells it apart from other Interceptor
   * bindings only by how it is declared in the module.
   */
  private final Provider<Interceptor> certificateTransparencyInterceptorProvider;

  /**
   * All twelve providers are stored unresolved; nothing is fetched until get runs.
   */
  public NetworkModule_Companion_ApiOkHttpClientFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> baseClientProvider, Provider<Cache> httpCacheProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<LocaleInjectorInterceptor> localeInjectorInterceptorProvider,
      Provider<EventListener.Factory> eventListenerFactoryProvider,
      Provider<EmailLoginFailedInterceptor> emailLoginFailedInterceptorProvider,
      Provider<BackdoorLoggingInterceptor> backdoorLoggingInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<BearerTokenSource> bearerTokenSourceProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.baseClientProvider = baseClientProvider;
    this.httpCacheProvider = httpCacheProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.localeInjectorInterceptorProvider = localeInjectorInterceptorProvider;
    this.eventListenerFactoryProvider = eventListenerFactoryProvider;
    this.emailLoginFailedInterceptorProvider = emailLoginFailedInterceptorProvider;
    this.backdoorLoggingInterceptorProvider = backdoorLoggingInterceptorProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.bearerTokenSourceProvider = bearerTokenSourceProvider;
    this.certificateTransparencyInterceptorProvider = certificateTransparencyInterceptorProvider;
  }

  @Override
  public Call.Factory get() {
    // The arguments are positional and must keep the same order as the companion's parameters; a
    // new Lazy is made per get, so the base client is fetched at most once for each Call.Factory
    // built, while the other eleven providers are called every time.
    return apiOkHttpClient(contextProvider.get(), DoubleCheck.lazy(baseClientProvider), httpCacheProvider.get(), networkConfigurationProvider.get(), hostSelectionInterceptorProvider.get(), localeInjectorInterceptorProvider.get(), eventListenerFactoryProvider.get(), emailLoginFailedInterceptorProvider.get(), backdoorLoggingInterceptorProvider.get(), cookieManagerProvider.get(), bearerTokenSourceProvider.get(), certificateTransparencyInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ApiOkHttpClientFactory create(
      Provider<Context> contextProvider, Provider<OkHttpClient> baseClientProvider,
      Provider<Cache> httpCacheProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<LocaleInjectorInterceptor> localeInjectorInterceptorProvider,
      Provider<EventListener.Factory> eventListenerFactoryProvider,
      Provider<EmailLoginFailedInterceptor> emailLoginFailedInterceptorProvider,
      Provider<BackdoorLoggingInterceptor> backdoorLoggingInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<BearerTokenSource> bearerTokenSourceProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    // Parameter order here mirrors the constructor; swapping two providers of compatible types
    // would compile but wire the wrong dependency.
    return new NetworkModule_Companion_ApiOkHttpClientFactory(contextProvider, baseClientProvider, httpCacheProvider, networkConfigurationProvider, hostSelectionInterceptorProvider, localeInjectorInterceptorProvider, eventListenerFactoryProvider, emailLoginFailedInterceptorProvider, backdoorLoggingInterceptorProvider, cookieManagerProvider, bearerTokenSourceProvider, certificateTransparencyInterceptorProvider);
  }

  /**
   * Static entry point taking already resolved values plus the Lazy base client, so tests or other
   * factories can build the same client without Providers.
   */
  public static Call.Factory apiOkHttpClient(Context context, Lazy<OkHttpClient> baseClient,
      Cache httpCache, NetworkConfiguration networkConfiguration,
      HostSelectionInterceptor hostSelectionInterceptor,
      LocaleInjectorInterceptor localeInjectorInterceptor,
      EventListener.Factory eventListenerFactory,
      EmailLoginFailedInterceptor emailLoginFailedInterceptor,
      BackdoorLoggingInterceptor backdoorLoggingInterceptor, CookieManager cookieManager,
      BearerTokenSource bearerTokenSource, Interceptor certificateTransparencyInterceptor) {
    Call.Factory callFactory = NetworkModule.Companion.apiOkHttpClient(context, baseClient, httpCache, networkConfiguration, hostSelectionInterceptor, localeInjectorInterceptor, eventListenerFactory, emailLoginFailedInterceptor, backdoorLoggingInterceptor, cookieManager, bearerTokenSource, certificateTransparencyInterceptor);
    // Throws if the companion returns null, so a misconfigured module surfaces here rather than at
    // the first network call.
    Preconditions.checkNotNullFromProvides(callFactory);
    return callFactory;
  }
}
