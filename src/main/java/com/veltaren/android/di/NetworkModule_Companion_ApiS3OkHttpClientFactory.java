/*
 * Builds a separate Call.Factory for S3 traffic from the base OkHttpClient, the shared HTTP cache
 * and the cookie manager, delegating to the companion's apiS3OkHttpClient method. Only three
 * inputs are taken, so none of the interceptors or token source used by the main API client are
 * handed to this one.
 */
package com.veltaren.android.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class NetworkModule_Companion_ApiS3OkHttpClientFactory implements Factory<Call.Factory> {
  /**
   * Wrapped lazily in get so the base client is created only if the companion uses it.
   */
  private final Provider<OkHttpClient> baseClientProvider;

  private final Provider<Cache> httpCacheProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  public NetworkModule_Companion_ApiS3OkHttpClientFactory(Provider<OkHttpClient> baseClientProvider,
      Provider<Cache> httpCacheProvider, Provider<CookieManager> cookieManagerProvider) {
    this.baseClientProvider = baseClientProvider;
    this.httpCacheProvider = httpCacheProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public Call.Factory get() {
    // A fresh Lazy per call means the base client is fetched at most once for each Call.Factory
    // produced; cache and cookie manager are fetched eagerly each time.
    return apiS3OkHttpClient(DoubleCheck.lazy(baseClientProvider), httpCacheProvider.get(), cookieManagerProvider.get());
  }

  public static NetworkModule_Companion_ApiS3OkHttpClientFactory create(
      Provider<OkHttpClient> baseClientProvider, Provider<Cache> httpCacheProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new NetworkModule_Companion_ApiS3OkHttpClientFactory(baseClientProvider, httpCacheProvider, cookieManagerProvider);
  }

  /**
   * Direct form of get for callers with resolved values; a null result from the companion throws
   * instead of returning.
   */
  public static Call.Factory apiS3OkHttpClient(Lazy<OkHttpClient> baseClient, Cache httpCache,
      CookieManager cookieManager) {
    Call.Factory callFactory = NetworkModule.Companion.apiS3OkHttpClient(baseClient, httpCache, cookieManager);
    Preconditions.checkNotNullFromProvides(callFactory);
    return callFactory;
  }
}
