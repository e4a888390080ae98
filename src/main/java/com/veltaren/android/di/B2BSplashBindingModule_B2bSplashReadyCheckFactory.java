/*
 * Provides a Completable built by an instance method of B2BSplashBindingModule from the data
 * manager and the splash activity. The module object is held from construction. get() resolves the
 * two providers on each call, and the static method null-checks the result before returning it.
 */
package com.veltaren.android.di;

import com.veltaren.android.B2BDataManager;
import com.veltaren.android.B2BSplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Completable;

import javax.inject.Provider;

public final class B2BSplashBindingModule_B2bSplashReadyCheckFactory implements Factory<Completable> {
  /**
   * The provide method is an instance method, so this module object has to be non-null; calling
   * b2bSplashReadyCheck on null throws NullPointerException.
   */
  private final B2BSplashBindingModule module;

  private final Provider<B2BDataManager> dataManagerProvider;

  private final Provider<B2BSplashActivity> splashActivityProvider;

  public B2BSplashBindingModule_B2bSplashReadyCheckFactory(B2BSplashBindingModule module,
      Provider<B2BDataManager> dataManagerProvider,
      Provider<B2BSplashActivity> splashActivityProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.splashActivityProvider = splashActivityProvider;
  }

  public static Completable b2bSplashReadyCheck(B2BSplashBindingModule instance,
      B2BDataManager dataManager, B2BSplashActivity splashActivity) {
    // The module instance receives both resolved dependencies in a fixed order, data manager then
    // activity.
    Completable completable = instance.b2bSplashReadyCheck(dataManager, splashActivity);
    Preconditions.checkNotNullFromProvides(completable);
    return completable;
  }

  /**
   * Declared after the static provide method but equivalent to calling the constructor with the
   * same arguments.
   */
  public static B2BSplashBindingModule_B2bSplashReadyCheckFactory create(
      B2BSplashBindingModule module, Provider<B2BDataManager> dataManagerProvider,
      Provider<B2BSplashActivity> splashActivityProvider) {
    return new B2BSplashBindingModule_B2bSplashReadyCheckFactory(module, dataManagerProvider, splashActivityProvider);
  }

  @Override
  public Completable get() {
    // Resolves the data manager before the splash activity on every call.
    return b2bSplashReadyCheck(module, dataManagerProvider.get(), splashActivityProvider.get());
  }
}
