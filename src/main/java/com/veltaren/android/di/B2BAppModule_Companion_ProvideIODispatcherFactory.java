/*
 * Exposes the coroutine dispatcher that the module companion chooses for I/O work. A stateless
 * shared factory's get() delegates to the companion and rejects a null result.
 */
package com.veltaren.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class B2BAppModule_Companion_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  public static B2BAppModule_Companion_ProvideIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so callers without a Provider can obtain the dispatcher directly; the not-null check
   * still applies.
   */
  public static CoroutineDispatcher provideIODispatcher() {
    CoroutineDispatcher dispatcher = B2BAppModule.Companion.provideIODispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    private static final B2BAppModule_Companion_ProvideIODispatcherFactory INSTANCE = new B2BAppModule_Companion_ProvideIODispatcherFactory();

    private InstanceHolder() {
    }
  }
}
