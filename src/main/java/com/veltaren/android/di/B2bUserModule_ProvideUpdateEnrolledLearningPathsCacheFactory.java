/*
 * Supplies the CachingStrategy from B2bUserModule's provideUpdateEnrolledLearningPathsCache, which
 * is an instance method, so each factory keeps the module object it was given and calls it on
 * every get.
 */
package com.veltaren.android.di;

import com.veltaren.android.core.usecase.CachingStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class B2bUserModule_ProvideUpdateEnrolledLearningPathsCacheFactory implements Factory<CachingStrategy> {
  /**
   * Held directly rather than through a Provider, since the call needs this module instance, not a
   * companion.
   */
  private final B2bUserModule module;

  public B2bUserModule_ProvideUpdateEnrolledLearningPathsCacheFactory(B2bUserModule module) {
    this.module = module;
  }

  @Override
  public CachingStrategy get() {
    return provideUpdateEnrolledLearningPathsCache(module);
  }

  public static B2bUserModule_ProvideUpdateEnrolledLearningPathsCacheFactory create(
      B2bUserModule module) {
    return new B2bUserModule_ProvideUpdateEnrolledLearningPathsCacheFactory(module);
  }

  /**
   * Throws if the module method returns null, so injected code never receives a null strategy.
   */
  public static CachingStrategy provideUpdateEnrolledLearningPathsCache(B2bUserModule instance) {
    CachingStrategy strategy = instance.provideUpdateEnrolledLearningPathsCache();
    Preconditions.checkNotNullFromProvides(strategy);
    return strategy;
  }
}
