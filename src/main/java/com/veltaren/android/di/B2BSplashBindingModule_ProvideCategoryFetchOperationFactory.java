/*
 * Provides a Completable from B2BSplashBindingModule's provideCategoryFetchOperation, given a
 * DiscoveryConfiguration and a JobExecuter. The DiscoveryConfiguration input has the same type
 * that the base configuration module's factory in this package supplies. The module object is kept
 * from construction, and get() resolves both providers and returns the null-checked result.
 */
package com.veltaren.android.di;

import com.veltaren.android.interfaces.DiscoveryConfiguration;
import com.veltaren.android.job.JobExecuter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Completable;

import javax.inject.Provider;

public final class B2BSplashBindingModule_ProvideCategoryFetchOperationFactory implements Factory<Completable> {
  /**
   * Needed because provideCategoryFetchOperation is called on this instance rather than through a
   * companion. A null module causes NullPointerException in get().
   */
  private final B2BSplashBindingModule module;

  /**
   * Resolving this provider may itself run a factory that builds a new configuration on each call.
   */
  private final Provider<DiscoveryConfiguration> discoveryConfigurationProvider;

  private final Provider<JobExecuter> jobExecuterProvider;

  public B2BSplashBindingModule_ProvideCategoryFetchOperationFactory(B2BSplashBindingModule module,
      Provider<DiscoveryConfiguration> discoveryConfigurationProvider,
      Provider<JobExecuter> jobExecuterProvider) {
    this.module = module;
    this.discoveryConfigurationProvider = discoveryConfigurationProvider;
    this.jobExecuterProvider = jobExecuterProvider;
  }

  public static B2BSplashBindingModule_ProvideCategoryFetchOperationFactory create(
      B2BSplashBindingModule module,
      Provider<DiscoveryConfiguration> discoveryConfigurationProvider,
      Provider<JobExecuter> jobExecuterProvider) {
    return new B2BSplashBindingModule_ProvideCategoryFetchOperationFactory(module, discoveryConfigurationProvider, jobExecuterProvider);
  }

  public static Completable provideCategoryFetchOperation(B2BSplashBindingModule instance,
      DiscoveryConfiguration discoveryConfiguration, JobExecuter jobExecuter) {
    // Arguments are passed to the module in the order configuration, then job executer.
    Completable completable = instance.provideCategoryFetchOperation(discoveryConfiguration, jobExecuter);
    // Rejects a null Completable with NullPointerException.
    Preconditions.checkNotNullFromProvides(completable);
    return completable;
  }

  @Override
  public Completable get() {
    // Both providers are resolved on every call; nothing is cached between calls.
    return provideCategoryFetchOperation(module, discoveryConfigurationProvider.get(), jobExecuterProvider.get());
  }
}
